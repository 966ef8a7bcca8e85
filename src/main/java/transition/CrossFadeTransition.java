/*
 * Cross-fades an ImageView from its current drawable to a new one over 300 ms and reports the
 * display as handled.
 */
package transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.target.TransitionTarget;

public final class CrossFadeTransition implements TransitionProvider, Transition {
    public boolean apply(Object data, TransitionTarget target) {
        Drawable drawable = (Drawable) data;
        ImageView view = target.view;
        Drawable oldDrawable = view.getDrawable();
        // A transparent ColorDrawable stands in when the view is blank, so the fade always has two
        // layers.
        if (oldDrawable == null) {
            oldDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable2 = new TransitionDrawable(new Drawable[]{oldDrawable, drawable});
        transitionDrawable2.setCrossFadeEnabled(true);
        transitionDrawable2.startTransition(300);
        view.setImageDrawable(transitionDrawable2);
        return true;
    }

    /**
     * Ignores dataSource and always returns NoTransition.NONE, whose apply does nothing and
     * returns false.
     */
    public Transition getTransition(int dataSource) {
        return NoTransition.NONE;
    }
}
