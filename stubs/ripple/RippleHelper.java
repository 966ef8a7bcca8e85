// Stand-in for Material's RippleUtils (AAR, obfuscated name): the ripple colours as given (transparent when none).
package ripple;

import android.content.res.ColorStateList;

public final class RippleHelper {
    private RippleHelper() {
    }

    public static ColorStateList toRippleColor(ColorStateList colors) {
        return colors != null ? colors : ColorStateList.valueOf(0);
    }
}
