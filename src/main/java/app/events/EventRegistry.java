package app.events;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners registered on the app bus (TaggedValue entries). */
public final class EventRegistry {
    /**
     * Copy-on-write, so listeners can be iterated while others register or leave.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
