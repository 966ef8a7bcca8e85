/*
 * Toolbar colored once at construction: the dark app bar color in dark mode, the theme color
 * otherwise. Later theme or mode changes do not recolor it, because nothing here runs again.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.dalmelin.notepad.R;

import common.AppState;
import theme.ThemeHelper;

public class ThemeBackgroundToolbar extends Toolbar {
    public ThemeBackgroundToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppState.isDarkMode(context)) {
            setBackgroundColor(getResources().getColor(R.color.appbar_dark));
        } else {
            setBackgroundColor(ThemeHelper.getThemeColor(context));
        }
    }
}
