package app.notedetail.listeners;

import android.app.Dialog;
import android.view.View;

/** Dialog button listeners; kind 4 closes the dialog. */
public final class OnClickListenerD implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OnClickListenerD(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) target).dismiss();
    }
}
