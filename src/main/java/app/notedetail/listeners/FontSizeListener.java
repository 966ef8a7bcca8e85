/*
 * Changes the font size kept in the activity's shared fontStyle, then shows the new number in
 * sizeText and redraws the preview views through applyFontStyle. Dialog buttons share one
 * fontStyle, so later changes build on earlier ones.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

/**
 * Increases (caseId 0) or decreases the font size in steps of 2 within 12..42.
 */
public final class FontSizeListener implements View.OnClickListener {
    private final int caseId;
    private final NoteDetailActivity activity;
    private final TextView sizeText;
    private final TextView firstText;
    private final TextView secondText;
    private final View divider;

    public FontSizeListener(NoteDetailActivity act, TextView textView, TextView textView2, TextView textView3, View view, int index) {
        this.caseId = index;
        this.activity = act;
        this.sizeText = textView;
        this.firstText = textView2;
        this.secondText = textView3;
        this.divider = view;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                NoteDetailActivity act = this.activity;
                int size = act.fontStyle.fontSize;
                // The size grows by 2 only while it is below 42. For example, 40 becomes 42, and a
                // press at 42 leaves it unchanged.
                if (size < 42) act.fontStyle.fontSize = size + 2;
                String sizeStr = String.valueOf(act.fontStyle.fontSize);
                sizeText.setText(sizeStr);
                // The true flag marks a redraw caused by a user change.
                act.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
            // Any caseId other than 0 shrinks the size.
            default: {
                NoteDetailActivity act = this.activity;
                int size = act.fontStyle.fontSize;
                // The size shrinks by 2 only while it is above 12. For example, 14 becomes 12, and
                // a press at 12 leaves it unchanged.
                if (size > 12) act.fontStyle.fontSize = size - 2;
                String sizeStr = String.valueOf(act.fontStyle.fontSize);
                sizeText.setText(sizeStr);
                act.applyFontStyle(firstText, secondText, divider, true);
                break;
            }
        }
    }
}
