package background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A themed background. Mode 0 (toolbar): the top colour over the first span pixels, the bottom
 * colour below. Mode 1 (screen root): a vertical gradient from the top to the bottom colour, with
 * corners rounded by span.
 */
public final class ThemeGradientDrawable extends Drawable {
    public final int topColor;
    public final int bottomColor;
    public final int span;
    public final int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeGradientDrawable(int topColor, int bottomColor, int span, int mode) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.span = span;
        this.mode = mode;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (mode == 0) {
            // The shader is cleared so the two rectangles are drawn in solid colours.
            paint.setShader(null);
            paint.setColor(bottomColor);
            canvas.drawRect(bounds, paint);
            paint.setColor(topColor);
            // The band is capped at the bounds. For example, a 100-pixel height with span 150 is
            // drawn fully in the top colour.
            canvas.drawRect(bounds.left, bounds.top, bounds.right, Math.min(bounds.bottom, bounds.top + span), paint);
            return;
        }
        // A new gradient is built on each draw, so it follows the current bounds.
        paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, topColor, bottomColor, Shader.TileMode.CLAMP));
        // span serves as both corner radii.
        canvas.drawRoundRect(new RectF(bounds), span, span, paint);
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
        // Reported as translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
