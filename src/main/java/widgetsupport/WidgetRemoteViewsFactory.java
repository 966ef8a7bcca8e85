package widgetsupport;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

import repository.NoteRepository;

/**
 * Rows of the note-list widgets below API 31; the notes are read again whenever the widget
 * reports its data changed.
 */
public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public ArrayList notes;
    public Context context;

    public WidgetRemoteViewsFactory() {
    }

    public WidgetRemoteViewsFactory(Context context) {
        this.context = context;
        this.notes = new ArrayList();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // The notes are loaded before the list is cleared, so a load that throws leaves the
        // previous rows in place.
        ArrayList loaded = NoteRepository.loadNotes();
        notes.clear();
        notes.addAll(loaded);
    }

    @Override
    public void onDestroy() {
        notes.clear();
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return NoteRepository.toRemoteItem(context, (Note) notes.get(position));
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the widget host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every position uses the same single row type.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        Long id = ((Note) notes.get(position)).id;
        // A note without an id falls back to its position, which stays stable only while the list
        // order holds.
        return id == null ? position : id;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids let the host match rows across refreshes, which relies on the id fallback
        // above.
        return true;
    }
}
