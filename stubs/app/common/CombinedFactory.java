// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.common;

import app.inject.ValueSource;

public final class CombinedFactory {
    public final Object[] parts;

    public CombinedFactory(ValueSource base, ValueSource context, BoundFactory bound, ValueSource store, ValueSource store2, int kind) {
        this.parts = new Object[]{base, context, bound, store, store2, kind};
    }
}
