// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.common;

import app.inject.ValueSource;
import app.policy.ConstantFactory;
import app.value.ValueFactory;

public final class BoundFactory {
    public final ValueFactory context;
    public final ValueSource store;
    public final ConstantFactory policy;
    public final int kind;

    public BoundFactory(ValueFactory context, ValueSource store, ConstantFactory policy, int kind) {
        this.context = context;
        this.store = store;
        this.policy = policy;
        this.kind = kind;
    }
}
