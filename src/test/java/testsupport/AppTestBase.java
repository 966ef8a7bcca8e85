package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.storage.DatabaseHolder;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.model.Note;

import executor.BackgroundExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs each test on the app as it starts under Robolectric, and puts back the process state the
 * app keeps in statics (the default EventBus, the swapped Instrumentation, the open database), so
 * that the next test's application can start the same way. Work a test left on the app's
 * background pool ends first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void resetProcessState() throws Exception {
        // Ends background work first, since it could still touch the database or the bus reset
        // below.
        drainPool();
        Field instrumentation = ActivityThread.class.getDeclaredField("mInstrumentation");
        instrumentation.setAccessible(true);
        // Puts Robolectric's own Instrumentation back in place of the one the app swapped in.
        instrumentation.set(ActivityThread.currentActivityThread(), InstrumentationRegistry.getInstrumentation());
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance cleared, the next EventBus.getDefault() builds a new bus, so
        // subscribers this test left behind are gone.
        bus.set(null, null);
        // The holder keeps the first test's context, so the file is found through the open database.
        String path = DatabaseHolder.INSTANCE.getReadableDatabase().getPath();
        DatabaseHolder.INSTANCE.close();
        // deleteDatabase also removes the side files, so the next test starts with no stored
        // notes.
        SQLiteDatabase.deleteDatabase(new File(path));
    }

    /** Runs the main looper's tasks that fall due within the given time. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs three seconds of the main looper in 100 ms steps, pausing after each so that the
     * background threads the jobs hand work to can run.
     */
    protected static void letJobsRun() throws InterruptedException {
        // 30 steps of 100 ms make the three seconds.
        for (int i = 0; i < 30; i++) {
            advance(100);
            Thread.sleep(20);
        }
        drainPool();
        drainAsyncTasks();
        advance(0);
    }

    /**
     * Returns once every task handed to the app's background pool before has finished: one task per
     * pool thread meets the others at a barrier, which they reach only when no thread has earlier
     * work left.
     */
    protected static void drainPool() throws InterruptedException {
        ThreadPoolExecutor pool = BackgroundExecutor.getInstance().pool;
        // One party for each pool thread plus this thread. The barrier trips only when the maximum
        // number of threads each hold one barrier task at once.
        CyclicBarrier barrier = new CyclicBarrier(pool.getMaximumPoolSize() + 1);
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.execute(() -> {
                try {
                    // A task that times out or sees the barrier broken throws, which makes this
                    // thread's own wait fail as well.
                    barrier.await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        try {
            barrier.await(10, TimeUnit.SECONDS);
        } catch (BrokenBarrierException | TimeoutException e) {
            throw new IllegalStateException("the background pool did not drain", e);
        }
    }

    /**
     * Returns once every AsyncTask started before has finished its background part: the app starts
     * them with execute(), which runs them one after another on AsyncTask's serial executor.
     */
    protected static void drainAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this count-down comes only after every
        // AsyncTask queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the AsyncTasks did not finish");
        }
    }

    /** Starts the app as the launcher does: the splash, then the Home it opens. */
    protected static HomeActivity launchHome() {
        return throughSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalmelin.notepad.easy.fast.note", SplashActivity.class.getName()));
    }

    private static HomeActivity throughSplash(Intent toSplash) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Five seconds of main-looper time let the splash's delayed work start Home.
        advance(5000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        advance(1000);
        return homeActivity;
    }

    /**
     * Follows a tap from outside the app (a widget, the toggle): ExternalEnterAppActivity, the
     * splash, then Home, and returns what Home starts.
     */
    protected static Intent followFromOutside(Intent tap) {
        assertEquals(ExternalEnterAppActivity.class.getName(), tap.getComponent().getClassName());
        Activity trampoline = Robolectric.buildActivity(ExternalEnterAppActivity.class, tap).setup().get();
        // The trampoline's started intent is handed to the splash, and the activity Home then
        // starts is returned.
        return shadowOf(throughSplash(shadowOf(trampoline).getNextStartedActivity())).getNextStartedActivity();
    }

    /** Stores a new note with this title and text; the returned note carries its id. */
    protected static Note saveNote(String title, String content) {
        Note note = new Note();
        note.title = title;
        note.setContent(content);
        DatabaseHolder.INSTANCE.saveNote(note, true);
        return note;
    }

    /** Starts the category screen the activity asked for with this request code. */
    protected static EditCategoryActivity categoryScreen(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(EditCategoryActivity.class, started.intent).setup().get();
    }

    /** The text of every shown TextView under the view, one per line, as a person would read it. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only VISIBLE views count. An invisible or gone view hides its whole subtree, as on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty or null texts add no line.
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
