/*
 * Toolbar container whose background is a ThemeGradientDrawable built from three inputs: the theme
 * color (or the dark app bar color in dark mode), rootColor, and a length of topOffset plus the
 * toolbar height. The background is rebuilt on construction, on every size change and whenever
 * setRootColor runs; an UndoControl is installed as its insets listener.
 */
package com.dalmelin.notepad.views;

import app.messaging.UndoControl;

import common.AppState;
import viewhelpers.ViewHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalmelin.notepad.R;

import background.ThemeGradientDrawable;

import theme.ThemeHelper;

public class ThemeAdaptToolbarLinearLayout extends LinearLayoutCompat {
    public static final int DEFAULT_FLAG = 0;
    public int topOffset = 0;
    public int rootColor;

    public ThemeAdaptToolbarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set before updateBackground, which reads it.
        rootColor = getResources().getColor(R.color.root_background);
        updateBackground(context);

        ViewHelper.setInsetsListener(this, new UndoControl(16, this, context));
    }

    public final void updateBackground(Context context) {
        int themeColor;
        if (AppState.isDarkMode(context)) {
            themeColor = getResources().getColor(R.color.appbar_dark);
        } else {
            themeColor = ThemeHelper.getThemeColor(context);
        }
        int rootColorFinal = rootColor;
        // Example: a topOffset of 24 px and a toolbar height of 144 px give a length of 168 px.
        // Changes to topOffset show only after the next rebuild.
        int topOffsetFinal = topOffset;
        ThemeGradientDrawable themeGradientDrawable = new ThemeGradientDrawable(themeColor, rootColorFinal, topOffsetFinal + getResources().getDimensionPixelSize(R.dimen.toolbar_height), 0);
        setBackground(themeGradientDrawable);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground(getContext());
    }

    public void setRootColor(int rootColor) {
        this.rootColor = rootColor;
        updateBackground(getContext());
    }
}
