/*
 * Serializes any object to a JSON string in memory. Text goes through a UTF-8 writer, a stream
 * writer and a generator into a byte buffer, optionally pretty-printed, and the buffer is then
 * decoded back as UTF-8. Any failure escapes unchecked through rethrow.
 */
package json.generic;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import jsonformat.FormatStyle;
import jsonimpl.StreamJsonGenerator;
import jsonstream.JsonStreamWriter;

public abstract class JsonFactory {
    public JsonFactory() {
    }

    public final String toJsonString(Object object, boolean prettyPrint) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, StandardCharsets.UTF_8);
            JsonStreamWriter writer = new JsonStreamWriter(outputStreamWriter);
            StreamJsonGenerator serializer = new StreamJsonGenerator(writer);
            if (prettyPrint) {
                FormatStyle defaultStyle = FormatStyle.DEFAULT;
                // Pretty output keeps the default style's newline and separator spacing but
                // indents by two spaces.
                writer.setStyle(new FormatStyle(defaultStyle.newline, "  ", defaultStyle.spaceAfterSeparators));
            }
            serializer.serialize(object, false);
            // This must run before the buffer is read, because OutputStreamWriter holds encoded
            // text until it is flushed.
            serializer.flush();
            return byteArrayOutputStream.toString("UTF-8");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed. The
        // erased cast lets the original throwable pass through unchanged, and the RuntimeException
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
