/*
 * Forwards a row click to the adapter's itemClickCallback, using the row view and position
 * captured at bind time; the callback is read at click time.
 */
package attachments;

import app.notedetail.listeners.AttachmentClickListener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final AttachmentListAdapter adapter;
    public final int position;
    public final View view;

    public ItemClickListener(AttachmentListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    public final void onClick(View it) {
        AttachmentClickListener callback = this.adapter.itemClickCallback;
        if (callback != null) {
            // The parent is passed as null and the id as 0L; with no callback set, the click is
            // ignored.
            callback.onItemClick(null, this.view, this.position, 0L);
        }

    }
}
