/*
 * Static helpers for WebView. One reads the loaded WebView package through reflection; the other
 * wraps the boundary provider created for a WebView in a ProductRequest.
 */
package webview;

import ixberia.WebViewProviderHolder;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import app.ad.splash.ProductRequest;

public abstract class WebViewCompat {
    public static final int NONE;

    static {
        NONE = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public WebViewCompat() {
    }

    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The method is static, hence the null receiver; any lookup or invocation failure reaches
        // the caller as a checked exception.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo")
                .invoke(null);
    }

    public static ProductRequest createAdapter(WebView v) {
        // The provider comes from the factory held in WebViewProviderHolder.
        WebViewProviderBoundaryInterface provider = WebViewProviderHolder.factory.createWebView(v);
        // 5 selects the WebView provider variant of the wrapper
        ProductRequest adapter = new ProductRequest(5);
        adapter.payload = provider;
        return adapter;
    }
}
