package app.setting.listener;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import ui.style.EditorSettings;

/**
 * A button of the default font-style dialog: kind 0 bold, 1 italic, 2 underline toggle; 3 makes
 * the text size one smaller (not below 8), 4 one larger (not above 40). The preview is redrawn.
 */
public final class OptionClickListener implements View.OnClickListener {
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

    public OptionClickListener(SettingActivity activity, EditorSettings style, View bold, View italic, View underline, TextView fontSize,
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
    public void onClick(View v) {
        switch (kind) {
            case 0:
                style.bold = !style.bold;
                break;
            case 1:
                style.italic = !style.italic;
                break;
            case 2:
                style.underline = !style.underline;
                break;
            case 3:
                // Clamped at 8. For example, 9 becomes 8 and 8 stays 8.
                style.fontSize = Math.max(8, style.fontSize - 1);
                break;
            // Any kind above 3 enlarges the text.
            default:
                // Clamped at 40. A size already above the range drops to 40 on the next press, so
                // 50 becomes 40.
                style.fontSize = Math.min(40, style.fontSize + 1);
                break;
        }
        // Every button redraws the preview with the whole style, not just the part that changed.
        activity.applyFontStyle(style, bold, italic, underline, fontSize, previewBody, previewDate, divider);
    }
}
