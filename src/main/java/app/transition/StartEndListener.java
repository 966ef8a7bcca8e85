/*
 * Listener whose behaviour is fixed by the constructor used. The one-argument form sets mode 0 and
 * keeps the transition to run. The no-argument form sets mode 1 and leaves the transition field to
 * be set later; every callback casts that field to a TransitionSet. In both end paths the listener
 * removes itself from the transition that reported the end.
 */
package app.transition;

// Mode 0 runs the stored transition once the observed one ends; mode 1 tracks a transition set.
public final class StartEndListener extends TransitionListener {
    public final int mode;

    @Override
    public void onTransitionStart(Panel transition) {
        switch (mode) {
            case 1: {
                TransitionSet set = (TransitionSet) this.transition;
                // The started flag makes repeated start callbacks call set.start() only once,
                // until the end path clears it.
                if (!set.started) {
                    set.start();
                    set.started = true;
                }
                break;
            }
        }

    }

    public StartEndListener(Panel transition) {
        mode = 0;
        this.transition = transition;

    }

    public StartEndListener() {
        mode = 1;
    }

    public Panel transition;

    @Override
    public void onTransitionEnd(Panel transition) {
        switch (mode) {
            case 0: {
                this.transition.runAnimators();
                transition.removeListener(this);
                break;
            }
            default: {
                TransitionSet set = (TransitionSet) this.transition;
                // currentListeners counts the transitions still running; for example 2 to 1 does
                // nothing, while 1 to 0 clears started and calls end().
                set.currentListeners--;
                if (set.currentListeners == 0) {
                    set.started = false;
                    set.end();
                }
                transition.removeListener(this);
                break;
            }
        }

    }

}
