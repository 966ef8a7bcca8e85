// Stand-in for androidx.transition MultiListener (renamed): runs nothing.
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
    public Panel transition;
    public ViewGroup sceneRoot;

    public void onViewAttachedToWindow(View v) {
    }

    public void onViewDetachedFromWindow(View v) {
    }

    public boolean onPreDraw() {
        return true;
    }
}
