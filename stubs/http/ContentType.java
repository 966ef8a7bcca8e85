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

    public String toString() {
        return text;
    }
}
