/*
 * Image view that is always as tall as it is wide and draws its picture clipped to a rectangle
 * with 8 dp rounded corners. onSizeChanged keeps clipRect matching the view size. onDraw paints a
 * white rounded rectangle into an offscreen layer, then draws the drawable's bitmap over it so the
 * bitmap shows only where that shape was painted.
 */
package com.dalmelin.notepad.views;

import analytics.Analytics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmelin.notepad.R;

import util.DimenUtil;

public class SquareRoundImageView extends AppCompatImageView {
    public RectF clipRect = new RectF(0, 0, 0, 0);
    public final Paint paint;
    public final PorterDuffXfermode xfermode;
    public final int cornerRadius;
    public SquareRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        cornerRadius = DimenUtil.dpToPx(context, 8);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With no drawable, the plain image view drawing is used.
        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }

        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(clipRect, cornerRadius, cornerRadius, paint);
        // SRC_ATOP keeps the bitmap only over pixels the rounded rectangle already covered in this
        // layer; it is cleared afterwards so the next frame's rectangle is drawn normally.
        paint.setXfermode(xfermode);
        canvas.drawBitmap(Analytics.toBitmap(getDrawable()), 0, 0, paint);
        paint.setXfermode(null);
        // restore composites the offscreen layer onto the canvas.
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is forced to the measured width; for example, a width of 300 px makes the view
        // 300 by 300.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change clipRect is empty, so onDraw would paint no rectangle and
        // SRC_ATOP would show nothing.
        clipRect = new RectF(0, 0, getWidth(), getHeight());
    }

}
