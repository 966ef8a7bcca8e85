package app.view;

/**
 * One preview on the add-widget screen and how many quick pin requests it has had.
 */
public final class SlotState {
    public final int slotId;
    /**
     * Starts at 0.
     */
    public int count;

    public SlotState(int slotId) {
        this.slotId = slotId;
    }
}
