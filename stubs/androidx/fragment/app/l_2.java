// Stand-in for AndroidX DialogFragment (obfuscated l_2): shows the dialog from onCreateDialog and dismisses it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class l_2 extends Fragment {
    /** mOnDismissListener */
    public final DialogInterface.OnDismissListener l0 = dialog -> O(true, true);
    /** mDialog */
    public Dialog t0;
    boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(j());
    }

    /** show(FragmentManager, String) */
    public void Q(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(0, this, tag);
        t0 = onCreateDialog(null);
        t0.setOnDismissListener(l0);
        t0.show();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) */
    public void O(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (t0 != null && !fromOnDismiss) {
            t0.setOnDismissListener(null);
            t0.dismiss();
        }
        if (E != null) {
            E.remove(this);
        }
    }
}
