// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.link;

import app.value.ValueFactory;

public final class LinkedFactory {
    public final ValueFactory source;
    public final int kind;

    public LinkedFactory(ValueFactory source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
