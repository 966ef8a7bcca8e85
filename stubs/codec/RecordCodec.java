// Stand-in for an R8 merge of a datatransport encoder and TransportContext.Builder (renamed).
package codec;

import java.io.IOException;
import java.io.OutputStream;

public class RecordCodec {
    public Object priority;
    public byte[] extras;

    /**
     * Writes nothing, unlike a real encoder.
     */
    public void encode(Object value, OutputStream out) throws IOException {
    }

    public RecordCodec setBackendName(String name) {
        return this;
    }

    public Object build() {
        return this;
    }
}
