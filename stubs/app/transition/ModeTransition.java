// Stand-in for androidx.transition Fade (renamed): type only.
package app.transition;

public class ModeTransition extends Panel {
    public final int mode;

    public ModeTransition(int mode) {
        this.mode = mode;
    }
}
