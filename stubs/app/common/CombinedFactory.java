// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.common;

import app.inject.ValueSource;

public final class CombinedFactory {
    public CombinedFactory(ValueSource base, ValueSource context, BoundFactory bound, ValueSource store, ValueSource store2, int kind) {
    }
}
