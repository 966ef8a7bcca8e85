// Stand-in for OkHttp HttpUrl.Builder (renamed): keeps the text.
package http;

public final class UrlBuilder {
    private String url;

    public UrlBuilder parse(Object base, String input) {
        // Keeps input as given; OkHttp resolves it against the base.
        url = input;
        return this;
    }

    public String build() {
        return url;
    }
}
