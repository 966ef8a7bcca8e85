// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.value;

public final class ValueFactory {
    public final Object value;
    public final int kind;

    public ValueFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
