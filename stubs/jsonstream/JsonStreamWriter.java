// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonstream;

import java.io.Writer;

import jsonformat.FormatStyle;

public final class JsonStreamWriter {
    public final Writer out;
    public FormatStyle style;

    public JsonStreamWriter(Writer out) {
        this.out = out;
    }

    public void setStyle(FormatStyle style) {
        this.style = style;
    }
}
