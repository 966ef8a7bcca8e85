/*
 * Runs one deferred call with the stored context: kind 0 calls sync on a SyncTask target, any
 * other kind calls onSelected on a NoteDetailSelectionListener target.
 */
package app.ads.loader;

import android.content.Context;

import app.messaging.NoteDetailSelectionListener;

import app.sync.SyncTask;

import app.util.BaseAction;

public final class DelayedAction extends BaseAction {
    public final int kind;
    public Context context;
    /**
     * Must be set, with a type matching kind, before run, or the cast fails.
     */
    public Object target;

    public DelayedAction(int index) {
        this.kind = index;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((SyncTask)this.target).sync(this.context);
                break;
            default:
                ((NoteDetailSelectionListener)this.target).onSelected(this.context);
                break;
        }
    }
}
