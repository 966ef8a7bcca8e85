// Stand-in for Material BottomSheetDialog (renamed): its cancelable flag and cancel().
package dialog;

public class DismissibleDialog {
    public boolean cancelable;

    /**
     * Does nothing. Material's dialog cancels and dismisses itself.
     */
    public void cancel() {
    }
}
