// Stand-in for OkHttp RealCall (renamed): type only.
package calls;

import app.messaging.HttpRequest;
import http.HttpClient;

public final class PendingCall {
    public PendingCall(HttpClient client, HttpRequest request) {
    }
}
