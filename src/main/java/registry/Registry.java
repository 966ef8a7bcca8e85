package registry;

import app.ads.core.NoteListHolder;

import java.util.ArrayList;

/** The ad network adapters the SDK was set up with; app-open loads need at least one. */
public final class Registry {
    /**
     * This is the same list object as NoteListHolder.items, not a copy; a change shows in both.
     */
    public static final ArrayList providers = NoteListHolder.items;
}
