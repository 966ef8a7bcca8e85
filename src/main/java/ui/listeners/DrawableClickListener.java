/*
 * Posts a FilterEvent carrying the drawable to the default EventBus, then dismisses the dialog.
 * Kind 0 posts code 7, and any other kind posts code 4.
 */
package ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import dialog.ActionDialog;
import org.greenrobot.eventbus.EventBus;
import events.FilterEvent;

public final class DrawableClickListener implements View.OnClickListener {
    public final int kind;
    public final Drawable drawable;
    public final ActionDialog dialog;

    public DrawableClickListener(Drawable drawable, ActionDialog dialog, int kind) {
        this.kind = kind;
        this.drawable = drawable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                EventBus.getDefault().post(new FilterEvent(drawable, 7));
                dialog.dismiss();
                break;
            default:
                // Any kind other than 0, negatives included, posts code 4.
                EventBus.getDefault().post(new FilterEvent(drawable, 4));
                dialog.dismiss();
                break;
        }
    }
}
