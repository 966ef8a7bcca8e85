package app.home.handlers;

import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.callbacks.ApplicationCallback;

import com.dalmelin.notepad.backup.BackupActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Small callbacks picked by kind: 9 holds the edit text of an undo watcher, 21 ends a failed
 * Drive authorization of the backup screen, 22 hands a successful remote config fetch to its
 * callback, 23 reports a failed fetch, 24 receives window insets for a toolbar.
 */
public final class NoteEditorController implements OnSuccessListener, OnFailureListener, OnApplyWindowInsetsListener {
    public final Object target;
    public final int kind;
    public final Object editText;

    /**
     * Kind 9 passes the edit text itself as target, so editText is only a second reference to the
     * same object.
     */
    public NoteEditorController(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.editText = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Only kind 22 acts on success; a success delivered to any other kind is ignored.
        if (kind == 22) {
            ((ApplicationCallback) target).run();
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 21:
                ((BackupActivity) target).authPending = false;
                return;
            case 23:
                ApplicationCallback.sendLocal((Context) target, "remote.config.UPDATE.FAILURE");
                return;
            // Kinds without a failure meaning, such as 9, 22 and 24, only log the exception.
            default:
                e.printStackTrace();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System bars and display cutout (WindowInsetsCompat.Type bits 7 | 128).
        if (target instanceof app.insets.InsetsListener) {
            ((app.insets.InsetsListener) target).onApplyInsets(insets.getInsets(135));
        } else if (target instanceof ui.InsetsCallback) {
            ((ui.InsetsCallback) target).applyPaddingInsets(insets.impl.getInsets(135));
        }
        // The insets go back unchanged whichever branch ran, and also when target is neither
        // listener type.
        return insets;
    }
}
