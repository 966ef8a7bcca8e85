/*
 * Constraint layout whose background color is chosen once at construction: the root background
 * color in dark mode, the theme color otherwise. Nothing updates it later.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmelin.notepad.R;

import common.AppState;
import theme.ThemeHelper;

public class ThemeConstraintBackground extends ConstraintLayout {

    public ThemeConstraintBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppState.isDarkMode(context)) {
            setBackgroundColor(getResources().getColor(R.color.root_background));
        } else {
            setBackgroundColor(ThemeHelper.getThemeColor(context));
        }
    }
}
