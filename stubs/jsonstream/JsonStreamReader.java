// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonstream;

import java.io.Reader;

public final class JsonStreamReader {
    public final Reader in;

    public JsonStreamReader(Reader in) {
        this.in = in;
    }
}
