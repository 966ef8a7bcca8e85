package app.core;

/** Carries one object to a background task. */
public final class ObjectHolder {
    /**
     * Final, so the task sees the value set at construction.
     */
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
