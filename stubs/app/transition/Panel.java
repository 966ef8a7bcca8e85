// Stand-in for androidx.transition Transition (renamed; no job runs a transition): the members its helpers call.
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class Panel implements Cloneable {
    public ArrayList<TransitionListener> listeners = new ArrayList<>();

    public Panel clone() {
        try {
            return (Panel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void pause(View sceneRoot) {
    }

    public void captureValues(ViewGroup sceneRoot, boolean start) {
    }

    public void runAnimators() {
    }

    public Panel removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void onAnimationFinished() {
    }
}
