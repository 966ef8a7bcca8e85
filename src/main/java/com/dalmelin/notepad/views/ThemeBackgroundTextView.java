/*
 * Text view that tints any background set on it with the theme color, in light and dark mode
 * alike. The drawable is mutated first so the tint stays local to this view, and a null background
 * passes through unchanged.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeHelper;

public class ThemeBackgroundTextView extends AppCompatTextView {
    public ThemeBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackground(Drawable background) {
        if (background != null) {
            background = background.mutate();
            background.setTint(ThemeHelper.getThemeColor(getContext()));
        }
        super.setBackground(background);
    }
}
