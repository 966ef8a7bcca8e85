// Stand-in for androidx.webkit WebViewCompat.WebMessageListener (renamed).
package webview;

import android.net.Uri;
import android.webkit.WebView;
import ixberia.ReplyProxyImpl;

public interface WebMessageCallback {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, ReplyProxyImpl replyProxy);
}
