// Stand-in for androidx.transition TransitionListenerAdapter (renamed).
package app.transition;

public abstract class TransitionListener {
    public void onTransitionStart(Panel transition) {
    }

    public void onTransitionEnd(Panel transition) {
    }
}
