// Stand-in for AndroidX Core ContentLoadingProgressBar (AAR): a ProgressBar shown and hidden on request.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void hide() {
        // Visibility changes at once; AndroidX enforces minimum show and delay times.
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** hide */
    public void a() {
        hide();
    }

    /** show */
    public void b() {
        show();
    }
}
