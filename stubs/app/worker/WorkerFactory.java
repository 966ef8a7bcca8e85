// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.worker;

import app.common.BoundFactory;
import app.inject.ValueSource;
import app.value.ValueFactory;

public final class WorkerFactory {
    public WorkerFactory(ValueFactory context, ValueSource a, ValueSource b, BoundFactory bound, ValueSource c, ValueSource d, ValueSource e) {
    }
}
