// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.messaging;

import app.common.BoundFactory;
import app.inject.ValueSource;

public final class InitializerFactory {
    public InitializerFactory(ValueSource base, ValueSource store, BoundFactory bound, ValueSource store2) {
    }
}
