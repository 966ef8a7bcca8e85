package widgetsupport;

import android.widget.RemoteViews;

import com.dalmelin.notepad.R;

/**
 * Inline list items for the note-list widgets on API 31 and above.
 */
public final class RemoteCollectionHelper {
    public static RemoteViews.RemoteCollectionItems.Builder newItemsBuilder() {
        return new RemoteViews.RemoteCollectionItems.Builder();
    }

    public static void setItems(RemoteViews remoteViews, RemoteViews.RemoteCollectionItems items) {
        // The RemoteCollectionItems overload of setRemoteAdapter exists only from API 31. Callers
        // check the SDK level first.
        remoteViews.setRemoteAdapter(R.id.widget_list, items);
    }
}
