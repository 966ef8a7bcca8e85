// Stand-in for androidx.webkit ApiHelperForO (renamed): the current WebView package.
package ixberia;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackages {
    public static PackageInfo currentPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
