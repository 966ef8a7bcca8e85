// Stand-in for androidx.webkit JavaScriptReplyProxyImpl (renamed).
package ixberia;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyImpl {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyImpl(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
