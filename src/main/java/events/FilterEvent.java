package events;

import android.graphics.drawable.Drawable;

import app.attachments.NamedAttachment;

/**
 * Which notes the home list shows: type 1 all, 2 archive, 3 trash, 4 reminder, 5 a category,
 * 6 search (query), 7 todo; icon is the filter button's image.
 */
public final class FilterEvent {
    public final Drawable icon;
    public final int type;
    /**
     * Not final: category is set only for type 5, and query only for type 6.
     */
    public NamedAttachment category;
    public String query;

    public FilterEvent(Drawable icon, int type) {
        this.icon = icon;
        this.type = type;
    }
}
