/*
 * Button whose background is tinted whenever it is set: the button_dark color in dark mode, the
 * theme color otherwise. A background from the layout goes through the same override, since the
 * view constructor applies it with setBackground.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dalmelin.notepad.R;

import common.AppState;
import theme.ThemeHelper;

public class ThemeBackgroundButton extends AppCompatButton {
    public ThemeBackgroundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackground(Drawable background) {
        if (background != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // users of the same drawable; a null background skips tinting.
            background = background.mutate();
            if (AppState.isDarkMode(getContext())) {
                background.setTint(getResources().getColor(R.color.button_dark));
            } else {
                background.setTint(ThemeHelper.getThemeColor(getContext()));
            }
        }
        super.setBackground(background);
    }
}
