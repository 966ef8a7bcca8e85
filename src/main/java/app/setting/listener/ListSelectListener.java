package app.setting.listener;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import ui.style.EditorSettings;
import ui.style.SelectionListener;

/** A colour chosen in the default font-style dialog: kind 0 the text colour, 1 the background colour. */
public final class ListSelectListener implements SelectionListener {
    public final SettingActivity activity;
    public final EditorSettings style;
    public final View bold;
    public final View italic;
    public final View underline;
    public final TextView fontSize;
    public final TextView previewBody;
    public final TextView previewDate;
    public final View divider;
    public final int kind;

    /**
     * The views are kept only to hand back to applyFontStyle for the redraw.
     */
    public ListSelectListener(SettingActivity activity, EditorSettings style, View bold, View italic, View underline, TextView fontSize,
                              TextView previewBody, TextView previewDate, View divider, int kind) {
        this.activity = activity;
        this.style = style;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.fontSize = fontSize;
        this.previewBody = previewBody;
        this.previewDate = previewDate;
        this.divider = divider;
        this.kind = kind;
    }

    @Override
    public void onSelected(String value) {
        // Any kind other than 0 sets the background colour.
        if (kind == 0) {
            style.textColor = value;
        } else {
            style.backgroundColor = value;
        }
        // The preview is redrawn after each pick, so it always shows the current style.
        activity.applyFontStyle(style, bold, italic, underline, fontSize, previewBody, previewDate, divider);
    }
}
