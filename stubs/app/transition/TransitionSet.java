// Stand-in for androidx.transition TransitionSet (renamed).
package app.transition;

import java.util.ArrayList;

public class TransitionSet extends Panel {
    public ArrayList<Panel> transitions = new ArrayList<>();
    public boolean started;
    public int changeFlags;
    public boolean playTogether = true;
    public int currentListeners;

    public TransitionSet addTransition(Panel transition) {
        transitions.add(transition);
        return this;
    }

    public void start() {
    }

    public void end() {
    }
}
