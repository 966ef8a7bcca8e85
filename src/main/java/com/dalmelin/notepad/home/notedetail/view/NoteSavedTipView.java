/*
 * View that draws a stroked path in the success colour over an area sized from the screen rather
 * than from the view. Each size change rebuilds the check-mark geometry in checkPath and measures
 * it with pathMeasure. onDraw renders the separate path field with the shared paint.
 */
package com.dalmelin.notepad.home.notedetail.view;

import compat.ShadowHelper;

import app.notedetail.listeners.ClickNoOpListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.dalmelin.notepad.R;

import util.DimenUtil;

// Check mark tip sized from the screen; the check mark outline is measured for drawing.
public class NoteSavedTipView extends View {
    public static final int ZERO = 0;

    /**
     * Screen width and height, swapped so the longer side matches the view's own longer side.
     */
    public int areaWidth;

    public int areaHeight;

    public final Paint paint = new Paint();

    public final Path path = new Path();

    public final PathMeasure pathMeasure = new PathMeasure();

    public final Path checkPath = new Path();

    public boolean running = false;

    public NoteSavedTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickNoOpListener(1));
        if (Build.VERSION.SDK_INT >= 29) {
            // The shadow helper is applied only on API 29 and above.
            ShadowHelper.apply(this);
        }
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(getResources().getColor(R.color.colorSuccess));
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        int width = DimenUtil.getScreenWidth(getContext());
        Context context = getContext();
        // The screen height is cached on first use.
        if (DimenUtil.screenHeight < 0) {
            // A negative value means the height is not cached yet. The cached value is static, so
            // it is shared by every caller of DimenUtil.
            DimenUtil.screenHeight = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
        }
        int height = DimenUtil.screenHeight;
        // For a 1080×2340 screen and a taller-than-wide view, areaWidth is 1080 and areaHeight is
        // 2340. A view at least as wide as it is tall gets the reverse.
        if (w < h) {
            this.areaWidth = Math.min(width, height);
            this.areaHeight = Math.max(width, height);
        } else {
            this.areaWidth = Math.max(width, height);
            this.areaHeight = Math.min(width, height);
        }
        // With a shorter side of 1080, the radius is 1080 × 0.618 / 2 ≈ 333.7, and the stroke
        // width below is about 33.5.
        float radius = (((float) Math.min(this.areaWidth, this.areaHeight)) * 0.618f) / 2.0f;
        this.paint.setStrokeWidth(((float) Math.min(this.areaWidth, this.areaHeight)) * 0.031f);
        Path path = this.checkPath;
        path.reset();
        float centerX = ((float) this.areaWidth) / 2.0f;
        float halfRadius = radius / 2.0f;
        // All three points are placed around 0.382 of the area height. With the 1080×2340 example,
        // halfRadius ≈ 166.9: the start is ≈ (406.5, 893.9), the bottom vertex ≈ (523.3, 1002.3),
        // and the end ≈ (690.2, 760.4).
        path.moveTo(centerX - (0.8f * halfRadius), ((float) this.areaHeight) * 0.38200003f);
        float midX = ((float) this.areaWidth) / 2.0f;
        path.lineTo(midX - (halfRadius * 0.1f), (((float) this.areaHeight) * 0.38200003f) + (halfRadius * 0.65f));
        path.lineTo((((float) this.areaWidth) / 2.0f) + (0.9f * halfRadius), (((float) this.areaHeight) * 0.38200003f) - (halfRadius * 0.8f));
        // forceClosed is false, so the measured length covers only the two strokes, with no
        // closing segment.
        this.pathMeasure.setPath(this.checkPath, false);
    }

    /**
     * Only the paint changes here and nothing is invalidated, so the new colour shows on the next
     * draw.
     */
    public void setViewColor(int viewColor) {
        this.paint.setColor(viewColor);
    }
}
