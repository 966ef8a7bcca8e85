// Stand-in for androidx.webkit WebViewGlueCommunicator (renamed): the WebView provider's statics.
package ixberia;

public final class WebViewFactory {
    public static final WebViewFactory instance = new WebViewFactory();

    public WebViewFactory getStatics() {
        return this;
    }

    public boolean isMultiProcessEnabled() {
        // Always false; androidx.webkit asks the WebView provider.
        return false;
    }
}
