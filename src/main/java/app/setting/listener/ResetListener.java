package app.setting.listener;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import ui.style.ColorListAdapter;
import ui.style.EditorSettings;

/** Resets the default font style in the dialog to plain text of size 16 with no colours. */
public final class ResetListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final EditorSettings style;
    public final View bold;
    public final View italic;
    public final View underline;
    public final TextView fontSize;
    public final TextView previewBody;
    public final TextView previewDate;
    public final View divider;
    public final ColorListAdapter textColors;
    public final ColorListAdapter backgroundColors;

    public ResetListener(SettingActivity activity, EditorSettings style, View bold, View italic, View underline, TextView fontSize,
                         TextView previewBody, TextView previewDate, View divider, ColorListAdapter textColors, ColorListAdapter backgroundColors) {
        this.activity = activity;
        this.style = style;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.fontSize = fontSize;
        this.previewBody = previewBody;
        this.previewDate = previewDate;
        this.divider = divider;
        this.textColors = textColors;
        this.backgroundColors = backgroundColors;
    }

    @Override
    public void onClick(View v) {
        // A fresh EditorSettings supplies the default values. They are copied field by field
        // because style is final and its holder keeps the same object.
        EditorSettings defaults = new EditorSettings();
        style.bold = defaults.bold;
        style.italic = defaults.italic;
        style.underline = defaults.underline;
        style.fontSize = defaults.fontSize;
        style.textColor = defaults.textColor;
        style.backgroundColor = defaults.backgroundColor;
        // The colour lists are re-selected so they highlight the reset colours. Otherwise they
        // would still show the old choice.
        textColors.setSelectedColor(style.textColor);
        backgroundColors.setSelectedColor(style.backgroundColor);
        // The redraw comes last, once style and both lists match.
        activity.applyFontStyle(style, bold, italic, underline, fontSize, previewBody, previewDate, divider);
    }
}
