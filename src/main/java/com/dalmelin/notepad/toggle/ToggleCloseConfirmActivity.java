/*
 * Shows the close-confirmation screen, records a show event, and gives the cancel and confirm
 * buttons ActionListener instances that differ only in their integer code: 0 for cancel and 1 for
 * confirm. It also picks the status and navigation bar styles from the theme flag and the app's
 * dark-mode state.
 */
package com.dalmelin.notepad.toggle;

import common.AppState;
import listeners.ActionListener;

import android.graphics.Color;
import android.os.Bundle;

import com.dalmelin.notepad.R;

import base.BaseActivity;

import bars.BarStyle;

import bars.SystemBars;

import analytics.Analytics;

public class ToggleCloseConfirmActivity extends BaseActivity {
    /**
     * The expression 1 & 0 evaluates to 0.
     */
    public static final int DEFAULT_VALUE = 1 & 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which would otherwise find no buttons and
        // throw on setOnClickListener.
        setContentView(R.layout.activity_toggle_close_confirm);

        Analytics.track("ToggleCloseActivityShow");

        //取消
        findViewById(R.id.toggle_close_cancel).setOnClickListener(new ActionListener(this, 0));
        //确认
        findViewById(R.id.toggle_close_confirm).setOnClickListener(new ActionListener(this, 1));
    }

    @Override
    public final void applySystemBars(boolean isDarkTheme) {
        boolean nightMode = AppState.isDarkMode(this);
        BarStyle statusBarStyle;
        // The status bar goes solid when either the caller's dark-theme flag or the app's own dark
        // mode is on; the navigation bar below follows dark mode alone.
        if (isDarkTheme || nightMode) {
            statusBarStyle = BarStyle.solid(Color.TRANSPARENT);
        } else {
            statusBarStyle = BarStyle.translucent(Color.TRANSPARENT, Color.TRANSPARENT);
        }
        BarStyle navStyle;
        if (nightMode) {
            navStyle = BarStyle.solid(Color.TRANSPARENT);
        } else {
            navStyle = BarStyle.translucent(Color.TRANSPARENT, Color.TRANSPARENT);
        }
        SystemBars.apply(getWindow(), statusBarStyle, navStyle);
    }
}
