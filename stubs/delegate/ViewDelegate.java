// Stand-in for an AndroidX AccessibilityDelegateCompat subclass: the platform's default behaviour.
package delegate;

import android.view.View;

public class ViewDelegate extends View.AccessibilityDelegate {
    public final View view;

    public ViewDelegate(View view) {
        this.view = view;
    }
}
