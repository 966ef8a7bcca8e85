// Stand-in for AndroidX ToolbarActionBar (obfuscated g.C_2, AAR): its toolbar wrapper and window callback.
package g;

import android.view.Window;

public class C_2 {
    /** decorToolbar */
    public ToolbarWrapper a;
    /** windowCallback */
    public Window.Callback b;

    public static class ToolbarWrapper {
        public androidx.appcompat.widget.Toolbar a;
    }
}
