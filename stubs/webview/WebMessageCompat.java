// Stand-in for androidx.webkit WebMessageCompat (renamed): keeps a string payload (a byte payload is not kept).
package webview;

public final class WebMessageCompat {
    public final String data;

    public WebMessageCompat(String data) {
        this.data = data;
    }

    public WebMessageCompat(byte[] arrayBuffer) {
        this.data = null;
    }
}
