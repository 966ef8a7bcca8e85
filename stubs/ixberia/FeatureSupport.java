// Stand-in for androidx.webkit WebViewFeatureInternal (renamed): the multi-process feature.
package ixberia;

public final class FeatureSupport {
    public static final FeatureBase multiProcess = new FeatureBase(0, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");
    public static final FeatureBase messageArrayBuffer = new FeatureBase(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
