// Stand-in for AndroidX Fragment (AAR), with the hook and field names the code overrides and reads.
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

    public FragmentManager mFragmentManager;
    public r_2 mHost;
    public boolean mRetainInstance;
    public boolean mRetainInstanceChangedWhileDetached;
    public boolean mHasMenu;
    public boolean mCalled;
    public boolean mUserVisibleHint = true;
    public View mView;

    public final Context getContext() {
        return mHost == null ? null : mHost.s;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final void setArguments(Bundle args) {
        this.arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final boolean isAdded() {
        return mHost != null && mFragmentManager != null && mFragmentManager.added.contains(this);
    }

    public final boolean isHidden() {
        // Always false in this stub; AndroidX Fragment reports whether it was hidden.
        return false;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onAttach(s_2 activity) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }
}
