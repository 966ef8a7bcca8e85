// Stand-in for AndroidX ResourcesCompat (AAR, obfuscated name): a() = getDrawable(res, id, theme).
package G0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class r_2 {
    private r_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
