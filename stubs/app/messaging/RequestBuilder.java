// Stand-in for an R8 merge of Firebase ComponentContainer and OkHttp Request.Builder (renamed): nothing is sent.
package app.messaging;

import body.ByteBody;

public class RequestBuilder {
    public String url;

    public Object get(Class<?> type) {
        return null;
    }

    public RequestBuilder method(String method, ByteBody body) {
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest();
    }
}
