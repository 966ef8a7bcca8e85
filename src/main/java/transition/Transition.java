/*
 * Shows a value on a TransitionTarget; apply returns true when it handled the display.
 */
package transition;

import app.target.TransitionTarget;

public interface Transition {
    boolean apply(Object data, TransitionTarget target);
}
