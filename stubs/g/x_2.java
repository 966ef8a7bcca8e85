// Stand-in for AndroidX AppCompatDialog (obfuscated g.x_2, AAR): the platform Dialog.
package g;

import android.app.Dialog;
import android.content.Context;

public class x_2 extends Dialog {
    public x_2(Context context) {
        super(context);
    }

    public x_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
