package app.callbacks;

import android.content.Context;
import android.content.Intent;

import com.dalmelin.notepad.NotepadApplication;

/** Application-wide callbacks; kind 2 tells the app that the remote config was updated. */
public final class ApplicationCallback implements Runnable {
    public final NotepadApplication application;
    public final int kind;

    public ApplicationCallback(NotepadApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Sends the success action whatever the kind; kind is not checked.
        sendLocal(application, "remote.config.UPDATE.SUCCEED");
    }

    /** Sends an in-process broadcast, such as the remote config result the first splash waits for. */
    public static void sendLocal(Context context, String action) {
        // A fresh intent carrying only the action is built on each call.
        l0.b_2.a(context).sendBroadcast(new Intent(action));
    }
}
