package events;

/** The note list display changed: 1 grid/list, 2 spread. */
public final class ViewModeEvent {
    /**
     * 1 toggles between grid and list, and 2 selects the spread view.
     */
    public final int mode;

    public ViewModeEvent(int mode) {
        this.mode = mode;
    }
}
