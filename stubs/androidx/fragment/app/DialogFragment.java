// Stand-in for AndroidX DialogFragment (AAR): shows the dialog from onCreateDialog and dismisses it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public final DialogInterface.OnDismissListener mOnDismissListener = dialog -> dismissInternal(true, true);
    public Dialog mDialog;
    boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(0, this, tag);
        // Builds and shows the dialog at once; AndroidX waits for the fragment lifecycle.
        mDialog = onCreateDialog(null);
        mDialog.setOnDismissListener(mOnDismissListener);
        mDialog.show();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null && !fromOnDismiss) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (mFragmentManager != null) {
            mFragmentManager.remove(this);
        }
    }
}
