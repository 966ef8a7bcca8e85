/*
 * Reports the multi-process feature as enabled only when the base check passes, the WebView
 * library supports MULTI_PROCESS, and the WebView factory statics report multi-process mode on;
 * otherwise it returns false or throws.
 */
package ixberia;

import androidx.webkit.WebViewFeature;
import webview.WebViewCompat;

public final class MultiProcessFeature extends FeatureBase {
    @Override
    public final boolean isEnabledOnDevice() {
        if (!super.isEnabledOnDevice() || !WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
            return false;
        }
        int state = WebViewCompat.NONE;
        if (!FeatureSupport.multiProcess.isEnabledOnDevice()) {
            throw FeatureSupport.unsupported();
        }
        return WebViewFactory.instance.getStatics().isMultiProcessEnabled();
    }

    public MultiProcessFeature(int type, String name, String internalName) {
        super(type, name, internalName);
    }
}
