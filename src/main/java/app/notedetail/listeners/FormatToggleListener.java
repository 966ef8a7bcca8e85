/*
 * Flips one flag in the activity's shared fontStyle for each click and keeps the toggle view's
 * selected state equal to that flag. It then redraws the preview text and divider with
 * applyFontStyle. caseId 0 drives bold and 1 drives italic. Every other value drives underline.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

/**
 * Toggles bold, italic or underline in the font dialog, selected by caseId.
 */
public final class FormatToggleListener implements View.OnClickListener {
    private final int caseId;
    private final NoteDetailActivity activity;
    private final View toggle;
    private final TextView firstText;
    private final TextView secondText;
    private final View divider;

    public FormatToggleListener(NoteDetailActivity activity, View toggle, TextView textView, TextView textView2, View view, int index) {
        this.caseId = index;
        this.activity = activity;
        this.toggle = toggle;
        this.firstText = textView;
        this.secondText = textView2;
        this.divider = view;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                NoteDetailActivity activity = this.activity;
                // The stored flag is flipped first, and the same value is then pushed to the
                // toggle. This keeps the button and the style from drifting apart across repeated
                // taps.
                boolean flipped = !activity.fontStyle.bold;
                activity.fontStyle.bold = flipped;
                toggle.setSelected(flipped);
                // The preview is redrawn at once so the dialog shows the new style.
                activity.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
            case 1: {
                NoteDetailActivity activity = this.activity;
                boolean flipped = !activity.fontStyle.italic;
                activity.fontStyle.italic = flipped;
                toggle.setSelected(flipped);
                activity.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
            // Any caseId other than 0 or 1 toggles underline.
            default: {
                NoteDetailActivity activity = this.activity;
                boolean flipped = !activity.fontStyle.underline;
                activity.fontStyle.underline = flipped;
                toggle.setSelected(flipped);
                activity.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
        }
    }
}
