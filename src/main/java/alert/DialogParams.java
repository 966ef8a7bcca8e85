package alert;

import android.view.View;

/**
 * What an AlertDialogBuilder shows: its custom view and whether it can be cancelled.
 */
public final class DialogParams {
    public View customView;
    /**
     * Cancelable unless changed; customView starts null and spacingSpecified false.
     */
    public boolean cancelable = true;
    public boolean spacingSpecified;
}
