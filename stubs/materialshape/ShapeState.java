// Stand-in for Material's MaterialShapeDrawable state (AAR, obfuscated name): the stroke.
package materialshape;

import android.content.res.ColorStateList;

public class ShapeState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
