// Stand-in for OkHttpClient (renamed): type only.
package http;

public final class HttpClient {
    public HttpClient(ClientBuilder builder) {
    }
}
