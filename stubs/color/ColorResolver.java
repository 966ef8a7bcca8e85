// Stand-in for Material's MaterialColors.getColor (AAR, obfuscated name): a theme colour attribute of the view's context, 0 when unset.
package color;

import android.util.TypedValue;
import android.view.View;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(View view, int attr) {
        TypedValue value = new TypedValue();
        // Unset gives 0 here; MaterialColors throws.
        return view.getContext().getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
