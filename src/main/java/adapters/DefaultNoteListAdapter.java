package adapters;

import android.content.Context;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;

/** The home list adapter: mode 0 shows notes as grid tiles, 1 as list rows. */
public final class DefaultNoteListAdapter extends AbsNoteListAdapter {
    public final int mode;

    public DefaultNoteListAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getNoteItemLayout() {
        // Any mode other than 0 gets the list row layout, not only mode 1.
        return mode == 0 ? R.layout.item_note_grid : R.layout.item_note_list;
    }

    @Override
    public int getAdItemLayout() {
        // Ad rows use one layout in both modes.
        return R.layout.item_note_ad;
    }
}
