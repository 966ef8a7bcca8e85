// Stand-in for androidx.webkit WebViewFeature (AAR): this host's WebView offers no feature.
package androidx.webkit;

public final class WebViewFeature {
    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        // Always false here; androidx.webkit reports whether the device's WebView supports the
        // feature.
        return false;
    }
}
