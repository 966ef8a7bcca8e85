// Stand-in for datatransport TransportContext (renamed).
package contexts;

import codec.RecordCodec;

public final class ContextRecord {
    public static RecordCodec newBuilder() {
        return new RecordCodec();
    }
}
