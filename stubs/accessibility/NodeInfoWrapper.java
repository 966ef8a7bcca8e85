// Stand-in for androidx.core AccessibilityNodeInfoCompat (renamed): wraps the platform node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setClassName(String name) {
        info.setClassName(name);
    }

    public void addAction(int action) {
        info.addAction(action);
    }

    public void setHintText(CharSequence text) {
        info.setHintText(text);
    }
}
