/*
 * Root layout that sets its activity window's background and paints itself with a
 * ThemeGradientDrawable built from a chosen top color, bottomColor and cornerRadius.
 * updateBackground rebuilds the drawable on construction, on size changes and in setBottomColor.
 * Insets go to an InsetsListener wrapped in an InsetsDispatcher, which is installed on the view
 * and also registered through ViewTags.
 */
package com.dalmelin.notepad.views;

import common.AppState;
import common.Prefs;
import viewhelpers.ViewHelper;
import viewhelpers.ViewTags;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmelin.notepad.R;

import background.InsetsListener;
import background.ThemeGradientDrawable;

import colors.ColorUtil;

import insets.InsetsDispatcher;

import theme.ThemeHelper;

public class ThemeChangeAlphaConstraint extends ConstraintLayout {
    public static final int DEFAULT_STATE = 0;
    public int cornerRadius;
    public int bottomColor;

    public ThemeChangeAlphaConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The window background is set only when the layout is inflated with an activity context.
        if (context instanceof Activity) {
            ((Activity)context).getWindow().setBackgroundDrawableResource(R.color.app_background);
        }

        // Must be assigned before updateBackground, which reads it.
        bottomColor = getResources().getColor(R.color.appbar_dark);

        updateBackground(context);

        InsetsDispatcher insetsDispatcher = new InsetsDispatcher(new InsetsListener(this, context));
        ViewHelper.setInsetsListener(this, insetsDispatcher);
        ViewTags.register(this, insetsDispatcher);
    }

    public final void updateBackground(Context context) {
        int themeColor = ThemeHelper.getThemeColor(context);

        int finalColor = 0;
        // The theme-tinted color is used only when this preference is on and the app is not in
        // dark mode; every other case falls back to the plain app background color. The preference
        // is read on each rebuild, so a change shows the next time updateBackground runs.
        if (Prefs.getBoolean("theme_file", "background_change_with_theme", false)) {
            if (AppState.isDarkMode(getContext())) {
                finalColor = getResources().getColor(R.color.app_background);
            } else {
                // The theme color passed through ColorUtil.withAlpha with 25.
                finalColor = ColorUtil.withAlpha(themeColor, 25);
            }
        } else {
            finalColor = getResources().getColor(R.color.app_background);
        }
        setBackground(new ThemeGradientDrawable(finalColor, bottomColor, cornerRadius, 1));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground(getContext());
    }

    public void setBottomColor(int bottomColor) {
        this.bottomColor = bottomColor;
        updateBackground(getContext());
    }
}
