/*
 * Switch whose thumb and track tints come from the theme color in the checked state and from fixed
 * greys in the unchecked state. The constructor applies them once, and refreshThemeColor reapplies
 * them with the current theme color.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import switches.SwitchBase;

import theme.ThemeHelper;

public class ThemeSwitch extends SwitchBase {
    public ThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        setThemeColor(context);
    }

    private void setThemeColor(Context context) {
        int thumbColor = ThemeHelper.getThemeColor(context);
        // 255 * 0.25 is 63.75, which truncates to 63 (0x3F). The track then takes the theme
        // color's RGB with that alpha; for example, 0xFF2196F3 becomes 0x3F2196F3, and masking to
        // the low 24 bits keeps the addition from touching the alpha byte.
        int colorAlpha = (int) (255 * 0.25f);
        // Theme color at a quarter opacity for the checked track
        int trackColor = (Math.min(255, Math.max(0, colorAlpha)) << 24) + (0xffffff & thumbColor);
        // ColorStateList uses the first state set that matches, so checked switches get the theme
        // colors and all others get the greys.
        int[][] states = new int[][] {new int[] {android.R.attr.state_checked}, new int[] {-android.R.attr.state_checked}};
        ColorStateList thumbColorStateList = new ColorStateList(states, new int[] {thumbColor, Color.rgb(243, 243, 243)});
        setThumbTintList(thumbColorStateList);
        ColorStateList trackColorStateList = new ColorStateList(states, new int[] {trackColor, Color.rgb(177, 177, 177)});
        setTrackTintList(trackColorStateList);
    }

    public final void refreshThemeColor() {
        setThemeColor(getContext());
    }
}
