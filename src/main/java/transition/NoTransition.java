/*
 * Transition whose apply does nothing and returns false; it also holds the shared NONE and
 * CROSS_FADE instances.
 */
package transition;

import app.target.TransitionTarget;

public final class NoTransition implements Transition{
    public static final NoTransition NONE = new NoTransition();
    public static final CrossFadeTransition CROSS_FADE = new CrossFadeTransition();

    public boolean apply(Object data, TransitionTarget target) {
        return false;
    }
}
