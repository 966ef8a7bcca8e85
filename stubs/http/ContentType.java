// Stand-in for OkHttp MediaType (renamed): the text and its parameter pairs.
package http;

import java.util.regex.Pattern;

public final class ContentType {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String text;
    public final String[] parameters;

    public ContentType(String text, String[] parameters) {
        this.text = text;
        this.parameters = parameters;
    }

    /** The media type of a header value. */
    public static ContentType get(String text) {
        if (!TYPE_PATTERN.matcher(text).lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        // Parameters are never parsed, unlike OkHttp, which reads charset and others.
        return new ContentType(text, new String[0]);
    }

    public String toString() {
        return text;
    }
}
