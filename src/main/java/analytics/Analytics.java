package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.dalmelin.notepad.iab.SubscriptionActivity;

/**
 * The app's event log and a few shared helpers. Events go to Analytics, which records nothing here
 * (the host service has a plain stand-in), so logging never fails.
 */
public final class Analytics {
    /** Set by the start-up task once Analytics is set up; logging before that is an error. */
    public static boolean initialized;
    public static boolean analyticsEnabled;
    public static com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;

    /**
     * The body is empty, so every log call has no effect and never throws.
     */
    public static void logEvent(String name) {
    }

    public static void logEvent(String name, String key, String value) {
    }

    /**
     * Forwards unchanged to the three-argument logEvent.
     */
    public static void logEventWithParam(String name, String key, String value) {
        logEvent(name, key, value);
    }

    public static void track(String name) {
        logEvent(name);
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28; older devices fall back to the
        // application's declared process name, which is the same in every process.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return context.getApplicationInfo().processName;
    }

    /**
     * Opens a mail app with the given text as the body; nothing happens if none is installed.
     */
    public static void openFeedback(Activity activity, String text) {
        // ACTION_SENDTO with bare mailto: data matches only mail apps; with none installed
        // startActivity throws, and the catch below keeps the caller running.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's page in the store app, or in the browser when there is no store app.
     */
    public static void openAppStore(Activity activity) {
        try {
            // The market: scheme needs a store app; without one the exception falls through to the
            // web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Draws a drawable into a new bitmap at its intrinsic size (1 x 1 when it has none).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1; clamping to 1 keeps createBitmap from
        // throwing, so a plain colour drawable gives a 1 x 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the bitmap, or the drawable draws at whatever bounds it had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void openUpgrade(Activity activity) {
        activity.startActivity(new Intent(activity, SubscriptionActivity.class));
    }
}
