package M2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical note-row body that, when spread, is given a fixed height by its subclass; when not
 * spread it wraps its content.
 */
public class SpreadLayout extends LinearLayout {
    /**
     * Starts true, so a new layout wraps its content until setSpread(true).
     */
    public boolean disableSpread = true;

    public SpreadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setSpread(boolean spread) {
        // Only a real change flips the flag and asks for a new layout.
        if (disableSpread == spread) {
            disableSpread = !spread;
            requestLayout();
        }
    }
}
