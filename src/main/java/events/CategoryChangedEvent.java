package events;

/** A category was saved or deleted; changed tells whether the list must reload. */
public final class CategoryChangedEvent {
    /**
     * False lets subscribers skip reloading the list.
     */
    public final boolean changed;

    public CategoryChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
