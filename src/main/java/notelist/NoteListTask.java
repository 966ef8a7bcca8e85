/*
 * Does one of three jobs chosen by mode. Mode 0 reads the current filter's category from the
 * database and posts it to the fragment's handler. Mode 1 is the delayed reload that asks for an
 * ad, and any other mode shows the long-press tip.
 */
package notelist;

import android.content.Context;

import S2.CategoryModel;

import java.util.ArrayList;

import app.messaging.DeferredRunnable;

import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;
import com.dalmelin.notepad.R;

public final class NoteListTask implements Runnable {
    public final int mode;
    public final NoteListFragment fragment;

    public NoteListTask(NoteListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NoteListFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                int version = NotesDatabase.version;
                // Run only when the current filter is a category filter, so its category is set.
                CategoryModel category = DatabaseHolder.instance.getCategory(NoteListFragment.currentFilter.category.id);
                fragment.handler.post(new DeferredRunnable(9, fragment, category));
                return;
            case 1:
                ArrayList notes = fragment.notes;
                notes.size();
                // An ad is requested only while notes are shown.
                if (notes.size() > 0) {
                    fragment.showAd(1);
                    return;
                }
                break;
            default:
                // With no row laid out yet, the tip is skipped and the preference stays unset, so
                // the next showNotes schedules it again.
                if (fragment.recyclerView.getChildAt(0) != null) {
                    fragment.tooltip.showTooltip(fragment.activity.getString(R.string.tip_long_press_item), fragment.recyclerView.getChildAt(0), false);
                    fragment.activity.getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean("key_note_list_long_click_showed", true).apply();
                }
                return;
        }
    }
}
