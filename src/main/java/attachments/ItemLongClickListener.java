/*
 * Forwards a row long press to the adapter's itemLongClickCallback, using the row view and
 * position captured when the row was bound.
 */
package attachments;

import app.notedetail.listeners.AttachmentLongClickListener;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
   public final AttachmentListAdapter adapter;
   public final View view;
   public final int position;

   public ItemLongClickListener(AttachmentListAdapter adapter, View view, int position) {
      this.adapter = adapter;
      this.view = view;
      this.position = position;
   }

   public final boolean onLongClick(View it) {
      AttachmentLongClickListener callback = this.adapter.itemLongClickCallback;
      if (callback != null) {
         callback.onItemLongClick(null, this.view, this.position, 0L);
      }

      // Returns true even with no callback, so the long press is always consumed and no click
      // follows it.
      return true;
   }
}
