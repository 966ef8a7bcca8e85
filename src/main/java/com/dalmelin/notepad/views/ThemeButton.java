/*
 * Button whose text color is set to the theme color once, at construction, and not updated
 * afterwards.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import theme.ThemeHelper;

public class ThemeButton extends AppCompatButton {
    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ThemeHelper.getThemeColor(context));
    }
}
