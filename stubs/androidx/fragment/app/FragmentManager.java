// Stand-in for AndroidX FragmentManager (AAR): adds each fragment's view to its container and moves it through the lifecycle hooks.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    static final int DESTROYED = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    final s_2 activity;
    final r_2 host;
    final ArrayList<Fragment> added = new ArrayList<>();
    int state;
    public final FragmentManagerViewModel L = new FragmentManagerViewModel();

    FragmentManager(s_2 activity) {
        this.activity = activity;
        this.host = new r_2(activity, this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (fragment.containerId == id) {
                return fragment;
            }
        }
        return null;
    }

    /** executePendingTransactions: transactions run when committed, so nothing is pending. */
    public boolean M() {
        return false;
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        fragment.mFragmentManager = this;
        fragment.mHost = host;
        added.add(fragment);
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragment.state = CREATED;
        move(fragment, state);
    }

    void remove(Fragment fragment) {
        move(fragment, DESTROYED);
        added.remove(fragment);
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            move(fragment, newState);
        }
    }

    private void move(Fragment fragment, int target) {
        if (fragment.state < STARTED && target >= STARTED) {
            if (fragment.mView == null) {
                View containerView = fragment.containerId == 0 ? null : activity.findViewById(fragment.containerId);
                ViewGroup container = containerView instanceof ViewGroup ? (ViewGroup) containerView : null;
                View view = fragment.onCreateView(LayoutInflater.from(activity), container);
                fragment.mView = view;
                if (view != null && container != null && view.getParent() == null) {
                    container.addView(view);
                }
            }
            fragment.onStart();
            fragment.state = STARTED;
        }
        if (fragment.state < RESUMED && target >= RESUMED) {
            fragment.onResume();
            fragment.state = RESUMED;
        }
        if (fragment.state >= RESUMED && target < RESUMED) {
            fragment.onPause();
            fragment.state = STARTED;
        }
        // Unlike AndroidX, onStop is never called when a fragment leaves STARTED here.
        if (fragment.state >= STARTED && target < STARTED) {
            fragment.state = CREATED;
        }
        // Unlike AndroidX, onDestroyView and onDetach are never called here.
        if (fragment.state > DESTROYED && target <= DESTROYED) {
            View view = fragment.mView;
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            fragment.mView = null;
            fragment.onDestroy();
            fragment.state = DESTROYED;
        }
    }
}
