/*
 * Scroll listener attached to the note list; its scroll-state callback does nothing.
 */
package notelist;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ScrollListener;

public final class NoteListScrollListener extends ScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView rv, int i) {
    }
}
