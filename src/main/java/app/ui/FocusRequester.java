/*
 * Runnable that moves focus to an EditText. Action 0 only requests focus, while any other action
 * also posts a ViewRunnable with code 1 to the same view, to run after the current message.
 */
package app.ui;

import views.ViewRunnable;

import android.view.View;
import android.widget.EditText;

public final class FocusRequester implements Runnable {
    public final int action;
    public final EditText view;

    public FocusRequester(EditText editText, int action) {
        this.action = action;
        this.view = editText;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.view.requestFocus();
                return;
            default:
                View view = this.view;
                view.requestFocus();
                view.post(new ViewRunnable(view, 1));
                return;
        }
    }
}
