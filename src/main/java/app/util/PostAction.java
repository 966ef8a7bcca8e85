package app.util;

import android.widget.Toast;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;

/** Confirms a note action with a toast on the main thread: 5 archived, 6 deleted, other trashed. */
public final class PostAction implements Runnable {
    public final int kind;

    public PostAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        int text;
        switch (kind) {
            case 5:
                text = R.string.note_archived;
                break;
            case 6:
                text = R.string.note_deleted;
                break;
            // Any kind other than 5 and 6 reports the note as trashed.
            default:
                text = R.string.note_trashed;
                break;
        }
        // Uses the application context, so the toast does not depend on an activity still being
        // open.
        Toast.makeText(NotepadApplication.instance, text, Toast.LENGTH_SHORT).show();
    }
}
