package views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Work posted to a view: kind 1 opens the soft keyboard for it. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is never checked, so every kind opens the keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 makes this an explicit request, unlike SHOW_IMPLICIT.
            imm.showSoftInput(view, 0);
        }
    }
}
