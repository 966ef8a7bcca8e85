// Stand-in for AndroidX AppCompatDelegateImpl (obfuscated g.v_2, AAR): the fields its insets listener reads.
package g;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class v_2 {
    /** actionModeView */
    public View I;
    /** statusGuard */
    public View Q;
    /** overlayActionMode */
    public boolean V;
    /** subDecor */
    public ViewGroup O_3;
    /** tempRect1, tempRect2 */
    public Rect q0;
    public Rect r0;
    /** context */
    public Context x;
}
