// Stand-in for OkHttpClient.Builder (renamed): type only.
package http;

public final class ClientBuilder {
}
