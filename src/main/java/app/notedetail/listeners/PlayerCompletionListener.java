/*
 * Resets the note detail activity's audio playback state when a MediaPlayer finishes. It clears
 * the activity's mediaPlayer reference and, if a playing attachment view is recorded, puts the
 * drawable held in savedDrawable back on that view's image and clears both fields; kind selects a
 * branch, and both branches do this same work.
 */
package app.notedetail.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final NoteDetailActivity activity;

    public final int kind;

    public PlayerCompletionListener(NoteDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            default:
                NoteDetailActivity noteDetailActivity1 = this.activity;
                // Cleared before the view check, so the player reference goes away even when no
                // playing view is recorded.
                noteDetailActivity1.mediaPlayer = null;

                if (noteDetailActivity1.playingView != null) {
                    ((ImageView) noteDetailActivity1.playingView.findViewById(R.id.image))
                            .setImageDrawable(noteDetailActivity1.savedDrawable);
                    noteDetailActivity1.savedDrawable = null;
                    noteDetailActivity1.playingView = null;
                }
                return;

            case 0:
                NoteDetailActivity noteDetailActivity2 = this.activity;
                noteDetailActivity2.mediaPlayer = null;

                if (noteDetailActivity2.playingView != null) {
                    ((ImageView) noteDetailActivity2.playingView.findViewById(R.id.image))
                            .setImageDrawable(noteDetailActivity2.savedDrawable);
                    noteDetailActivity2.savedDrawable = null;
                    noteDetailActivity2.playingView = null;
                }
                return;
        }
    }

}
