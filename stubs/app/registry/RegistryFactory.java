// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.registry;

import app.link.LinkedFactory;
import app.value.ValueFactory;

public final class RegistryFactory {
    public final ValueFactory context;
    public final LinkedFactory linked;

    public RegistryFactory(ValueFactory context, LinkedFactory linked) {
        this.context = context;
        this.linked = linked;
    }
}
