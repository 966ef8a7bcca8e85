// Stand-in for androidx.webkit's reply-proxy peer creator (renamed).
package ixberia;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    public Object call() {
        return new ReplyProxyImpl(boundary);
    }
}
