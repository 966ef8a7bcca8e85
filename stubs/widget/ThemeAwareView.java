// Stand-in for an AppCompat compound-button base (AAR, obfuscated name): the platform Switch.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class ThemeAwareView extends Switch {
    public ThemeAwareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
