/*
 * Receives a color string picked in one of the font dialog's color lists. It stores the string in
 * the shared fontStyle as the text color for caseId 0, or as the background color for any other
 * caseId. It then redraws the preview views through applyFontStyle.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import ui.style.SelectionListener;

/**
 * Stores the picked title (caseId 0) or body font and refreshes the preview.
 */
public final class TextPickListener implements SelectionListener {
    private final int caseId;
    private final NoteDetailActivity activity;
    private final TextView firstText;
    private final TextView secondText;
    private final View divider;

    public TextPickListener(NoteDetailActivity activity, TextView firstText, TextView secondText, View divider, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    @Override
    public final void onSelected(String str) {
        switch (caseId) {
            case 0: {
                NoteDetailActivity act = this.activity;
                // The picked string is stored exactly as received, with no parsing or checks.
                act.fontStyle.textColor = str;
                act.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
            default: {
                NoteDetailActivity act = this.activity;
                act.fontStyle.backgroundColor = str;
                act.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
        }
    }
}
