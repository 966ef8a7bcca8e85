// Stand-in for Material's MaterialShapeDrawable (AAR, obfuscated name): fills its bounds with its tint.
package materialshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapeBackgroundDrawable extends Drawable implements ShapeAppearanceTarget {
    public final ShapeState state = new ShapeState();
    public ShapeAppearance shapeAppearance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeBackgroundDrawable(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
    }

    public void setupWithContext(Context context) {
    }

    public void setCheckedStrokeWidth(int width) {
        state.strokeWidth = width;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setTint(int tintColor) {
        paint.setColor(tintColor);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the plain bounds with the tint in this stub; Material draws the shape's outline
        // and stroke.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
