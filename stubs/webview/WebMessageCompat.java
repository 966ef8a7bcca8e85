// Stand-in for androidx.webkit WebMessageCompat (renamed): a string or byte payload.
package webview;

public final class WebMessageCompat {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessageCompat(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessageCompat(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
