/*
 * Maps the kind to a FilterEvent code, posts it with the drawable to the default EventBus, and
 * dismisses the dialog. Kind 0 gives code 1 and kind 1 gives code 2.
 */
package ui.listeners;

import android.view.View;

import dialog.ActionDialog;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import events.FilterEvent;

public final class EventClickListener implements View.OnClickListener {
    public final int kind;
    public final Drawable target;
    public final ActionDialog dialog;

    public EventClickListener(Drawable target, ActionDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                EventBus.getDefault().post(new FilterEvent(target, 1));
                dialog.dismiss();
                break;
            case 1:
                EventBus.getDefault().post(new FilterEvent(target, 2));
                dialog.dismiss();
                break;
            default:
                // Every other kind, including negatives, posts code 3; for example, kind 5 gives
                // code 3.
                EventBus.getDefault().post(new FilterEvent(target, 3));
                dialog.dismiss();
                break;
        }
    }
}
