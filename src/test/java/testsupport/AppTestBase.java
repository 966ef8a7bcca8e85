package testsupport;

import android.app.Activity;
import android.app.ActivityThread;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.storage.DatabaseHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Runs each test on the app as it starts under Robolectric, and puts back the process state the
 * app keeps in statics (the default EventBus, the swapped Instrumentation, the open database), so
 * that the next test's application can start the same way.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void resetProcessState() throws Exception {
        Field instrumentation = ActivityThread.class.getDeclaredField("mInstrumentation");
        instrumentation.setAccessible(true);
        instrumentation.set(ActivityThread.currentActivityThread(), InstrumentationRegistry.getInstrumentation());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The holder keeps the first test's context, so the file is found through the open database.
        String path = DatabaseHolder.INSTANCE.getReadableDatabase().getPath();
        DatabaseHolder.INSTANCE.close();
        SQLiteDatabase.deleteDatabase(new File(path));
    }

    /** Runs the main looper's tasks that fall due within the given time. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The text of every shown TextView under the view, one per line, as a person would read it. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }
}
