// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonimpl;

import java.io.IOException;

import jsonstream.JsonStreamWriter;

public final class StreamJsonGenerator {
    public final JsonStreamWriter writer;

    public StreamJsonGenerator(JsonStreamWriter writer) {
        this.writer = writer;
    }

    public void serialize(Object value, boolean inArray) throws IOException {
        // Writes the value's string form, not JSON like the library's generator.
        writer.out.write(String.valueOf(value));
    }

    public void flush() throws IOException {
        writer.out.flush();
    }
}
