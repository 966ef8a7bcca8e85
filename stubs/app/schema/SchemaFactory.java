// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.schema;

import app.value.ValueFactory;

public final class SchemaFactory {
    public final ValueFactory context;
    public final int version;

    public SchemaFactory(ValueFactory context, int version) {
        this.context = context;
        this.version = version;
    }
}
