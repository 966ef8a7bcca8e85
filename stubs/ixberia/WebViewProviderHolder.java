// Stand-in for AndroidX WebKit's WebViewGlueCommunicator under an obfuscated name: the provider factory; no WebView provider offers the support library here.
package ixberia;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
    public static final Factory factory = new Factory();

    public static final class Factory {
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            return null;
        }
    }
}
