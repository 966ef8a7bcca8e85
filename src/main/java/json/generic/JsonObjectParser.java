/*
 * Turns JSON from a stream or a reader into an object of a requested type, using the factory and
 * wrapper keys taken from a ParserBuilder. Stream input is decoded with the given charset, or
 * UTF-8 when none is given. When wrapper keys are set, the parser first skips ahead to one of them
 * so that only the wrapped value is parsed. The Class overloads just widen their argument to Type.
 */
package json.generic;

import builders.ParserBuilder;

import checks.Checks;

import com.google.api.client.util.ObjectParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;

import jsonimpl.StreamJsonFactory;
import jsonimpl.StreamJsonParser;
import jsonstream.JsonStreamReader;

public final class JsonObjectParser implements ObjectParser {
    /**
     * This is cast to StreamJsonFactory on every parse, so any other JsonFactory subclass fails
     * with a ClassCastException.
     */
    public final JsonFactory factory;
    public final HashSet wrapperKeys;

    public JsonObjectParser(ParserBuilder builder) {
        this.factory = (JsonFactory) builder.factory;
        // The keys are copied into a new set, so later changes to the builder's collection do not
        // reach this parser.
        this.wrapperKeys = new HashSet((Collection) builder.wrapperKeys);
    }

    @Override
    public final Object parseAndClose(InputStream input, Charset charset, Class dataClass) throws IOException {
        return this.parseAndClose(input, charset, (Type) dataClass);
    }

    @Override
    public final Object parseAndClose(InputStream input, Charset charset, Type dataType) throws IOException {
        StreamJsonFactory streamFactory;
        StreamJsonParser parser;
        InputStreamReader inputStreamReader;
        // A null charset means UTF-8; otherwise the caller's charset decodes the bytes.
        if (charset == null) {
            streamFactory = (StreamJsonFactory) this.factory;
            inputStreamReader = new InputStreamReader(input, StandardCharsets.UTF_8);
            parser = new StreamJsonParser(streamFactory, new JsonStreamReader(inputStreamReader));
        } else {
            streamFactory = (StreamJsonFactory) this.factory;
            inputStreamReader = new InputStreamReader(input, charset);
            parser = new StreamJsonParser(streamFactory, new JsonStreamReader(inputStreamReader));
        }

        if (!this.wrapperKeys.isEmpty()) {
            try {
                Object key = parser.skipToKey(this.wrapperKeys);
                // The check passes only when a key was found and the current token is not
                // END_OBJECT.
                boolean flag = key != null && parser.currentToken != JsonToken.END_OBJECT;
                Checks.checkArgument(flag, "wrapper key(s) not found: %s", this.wrapperKeys);
            } catch (Throwable t) {
                // The parser is closed here because a failed wrapper search never reaches the
                // parse call below.
                parser.close();
                throw t;
            }
        }

        return parser.parse((Type) dataType, true);
    }

    @Override
    public final Object parseAndClose(Reader reader, Class dataClass) throws IOException {
        return this.parseAndClose(reader, (Type) dataClass);
    }

    @Override
    public final Object parseAndClose(Reader reader, Type dataType) throws IOException {
        // This path applies no wrapper keys, so the whole input is parsed as dataType.
        return new StreamJsonParser((StreamJsonFactory) this.factory, new JsonStreamReader(reader)).parse(dataType, true);
    }
}
