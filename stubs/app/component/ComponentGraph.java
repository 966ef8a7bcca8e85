// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.component;

import app.inject.ValueSource;
import app.schema.SchemaFactory;
import app.value.ValueFactory;

public final class ComponentGraph {
    public ValueSource baseProvider;
    public ValueFactory contextFactory;
    public ValueSource contextProvider;
    public SchemaFactory schemaFactory;
    public ValueSource storeProvider;
    public ValueSource mainProvider;
}
