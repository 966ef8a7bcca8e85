/*
 * Immutable pair of an arbitrary payload and an int tag.
 */
package app.tasks;

public final class TaggedValue {
    public final int kind;
    public final Object payload;

    public TaggedValue(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
