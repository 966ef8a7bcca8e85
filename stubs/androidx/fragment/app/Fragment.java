// Stand-in for AndroidX Fragment (AAR), with the obfuscated hook and field names the code overrides and reads.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    int state;
    int containerId;
    Bundle arguments;

    /** mFragmentManager */
    public FragmentManager E;
    /** mHost */
    public r_2 F;
    /** mRetainInstance */
    public boolean N;
    /** mRetainInstanceChangedWhileDetached */
    public boolean O_3;
    /** mHasMenu */
    public boolean P;
    /** mCalled */
    public boolean R;
    /** mUserVisibleHint */
    public boolean V = true;
    /** mView */
    public View W;

    /** getContext */
    public final Context l() {
        return F == null ? null : F.s;
    }

    /** requireContext */
    public final Context j() {
        Context context = l();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** setArguments */
    public final void N(Bundle args) {
        this.arguments = args;
    }

    /** getArguments */
    public final Bundle getArguments() {
        return arguments;
    }

    /** isAdded */
    public final boolean q() {
        return F != null && E != null && E.added.contains(this);
    }

    /** isHidden */
    public final boolean r() {
        return false;
    }

    /** onStart */
    public void t() {
        R = true;
    }

    /** onAttach(Activity) */
    public void v(s_2 activity) {
        R = true;
    }

    /** onCreate */
    public void w(Bundle savedInstanceState) {
        R = true;
    }

    /** onCreateView */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroy */
    public void y() {
        R = true;
    }

    /** onPause */
    public void C() {
        R = true;
    }

    /** onResume */
    public void D() {
        R = true;
    }
}
