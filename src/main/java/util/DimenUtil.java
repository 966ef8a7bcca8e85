package util;

import android.content.Context;
import android.util.DisplayMetrics;

import app.storage.NoteListLoader;

/** Screen sizes and dp conversion, and the note-list loader. */
public final class DimenUtil {
    /**
     * The value is -1 until getScreenWidth first runs. Each call re-reads the display and
     * overwrites it.
     */
    public static int cachedWidth = -1;
    public static int cachedHeight = -1;
    public static int screenHeight = -1;

    /**
     * One loader serves the whole process. It is created when this class loads.
     */
    private static final NoteListLoader LOADER = new NoteListLoader();

    private DimenUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes
        // 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        cachedWidth = metrics.widthPixels;
        return cachedWidth;
    }

    public static NoteListLoader getExecutor() {
        return LOADER;
    }
}
