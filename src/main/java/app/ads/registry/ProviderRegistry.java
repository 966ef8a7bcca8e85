package app.ads.registry;

import app.ads.core.NoteListHolder;

import java.util.ArrayList;

/** The ad network adapters the SDK was set up with; interstitial loads need at least one. */
public final class ProviderRegistry {
    /**
     * The same list object as NoteListHolder.items, so it reflects each set-up.
     */
    public static final ArrayList providers = NoteListHolder.items;
}
