// Stand-in for androidx.core AccessibilityDelegateCompat (renamed): forwards to the platform delegate.
package viewcompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import accessibility.NodeInfoWrapper;

public class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper node) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, node.info);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        return originalDelegate.performAccessibilityAction(view, action, args);
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(view, event);
    }
}
