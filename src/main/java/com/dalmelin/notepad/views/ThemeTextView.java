/*
 * Text view whose text color is set to the theme color once, at construction, and not changed
 * afterwards.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeHelper;

public class ThemeTextView extends AppCompatTextView {

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ThemeHelper.getThemeColor(context));
    }
}
