// Stand-in for AppCompat ViewUtils.computeFitSystemWindows (obfuscated n.g1_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package n;

import android.graphics.Rect;
import android.view.View;

public final class g1_2 {
    public static void a(View view, Rect inoutInsets, Rect outLocalInsets) {
        // Ignores inoutInsets in this stub; AppCompat passes them to View.computeFitSystemWindows.
        view.computeSystemWindowInsets(null, outLocalInsets);
    }
}
