// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonimpl;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Set;

import json.generic.JsonToken;
import jsonstream.JsonStreamReader;

public final class StreamJsonParser {
    public final StreamJsonFactory factory;
    public final JsonStreamReader reader;
    public JsonToken currentToken;

    public StreamJsonParser(StreamJsonFactory factory, JsonStreamReader reader) {
        this.factory = factory;
        this.reader = reader;
    }

    public Object skipToKey(Set keys) throws IOException {
        return null;
    }

    public Object parse(Type type, boolean close) throws IOException {
        if (close) {
            close();
        }
        // Returns null without reading; the library's parser builds the value.
        return null;
    }

    public void close() throws IOException {
        reader.in.close();
    }
}
