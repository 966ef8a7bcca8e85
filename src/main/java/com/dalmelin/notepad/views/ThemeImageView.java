/*
 * Image view that tints each drawable it is given with the theme color, mutating it first so the
 * shared drawable is not recolored; a null drawable passes through untinted.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import theme.ThemeHelper;

public class ThemeImageView extends AppCompatImageView {
    public boolean tintEnabled = true;
    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run only after the superclass constructor, so a source drawable
        // applied during inflation goes through setImageDrawable while tintEnabled is still false
        // and stays untinted; setting it again here tints it.
        setImageDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Turning tintEnabled off affects only drawables set afterwards.
        if (tintEnabled && drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(ThemeHelper.getThemeColor(getContext()));
        }

        super.setImageDrawable(drawable);
    }
}
