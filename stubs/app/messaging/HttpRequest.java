// Stand-in for OkHttp Request (renamed): type only.
package app.messaging;

public class HttpRequest {
}
