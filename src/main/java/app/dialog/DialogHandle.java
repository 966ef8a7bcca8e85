package app.dialog;

/**
 * A dialog that can be dismissed.
 */
public interface DialogHandle {
    /**
     * Called to close the dialog; the behaviour of repeated calls is left to the implementation.
     */
    void dismiss();
}
