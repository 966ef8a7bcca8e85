package app.callback;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure listener of a background Play services task; kind 19 (auto backup sign-in) only logs the failure. */
public final class TaskListener implements OnFailureListener {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // Every kind only prints the stack trace; kind is never read.
        e.printStackTrace();
    }
}
