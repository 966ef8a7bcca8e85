// Stand-in for AndroidX AlertDialog (obfuscated g.e, AAR): a dialog that shows its controller's custom view.
package g;

import android.content.Context;
import android.os.Bundle;

public class e extends x_2 {
    /** alert controller */
    public final d_2 s = new d_2();

    public e(Context context) {
        super(context);
    }

    public e(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (s.f_3 != null) {
            setContentView(s.f_3);
        }
    }
}
