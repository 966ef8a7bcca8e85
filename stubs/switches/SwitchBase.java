// Stand-in for AndroidX SwitchCompat (AAR, obfuscated name): the platform Switch with thumb/track tints.
package switches;

import android.content.Context;
import android.util.AttributeSet;

import widget.ThemeAwareView;

public class SwitchBase extends ThemeAwareView {
    public SwitchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
