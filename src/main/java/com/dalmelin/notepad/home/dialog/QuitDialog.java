package com.dalmelin.notepad.home.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;

import dialog.ActionDialog;

import handlers.QuitDialogCallback;

import ui.listeners.QuitDialogClickListener;

/** Asks whether to leave the app: cancel only closes, quit closes and runs the callback. */
public final class QuitDialog extends ActionDialog {
    public final QuitDialogCallback callback;

    public QuitDialog(HomeActivity activity, QuitDialogCallback callback) {
        super(activity);
        this.callback = callback;
        // Inflated without a parent; setContentView places it inside the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_quit, null);
        view.findViewById(R.id.quit_cancel).setOnClickListener(new QuitDialogClickListener(this, 0));
        view.findViewById(R.id.quit_ok).setOnClickListener(new QuitDialogClickListener(this, 1));
        setContentView(view);
    }

    public void dismissAndFinish() {
        // Dismissed first so the dialog window is closed before the callback runs.
        dismiss();
        callback.run();
    }
}
