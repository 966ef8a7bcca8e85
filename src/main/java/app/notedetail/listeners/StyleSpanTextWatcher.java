/*
 * Applies the activity's current font style to text as it is typed. onTextChanged records where
 * the new text sits, from start to start + count, and afterTextChanged, which runs after it for
 * the same edit, sets a span over that range for each style option that differs from the default.
 * Nothing happens while the activity is saving. A deletion gives count 0, so any spans set cover
 * an empty range.
 */
package app.notedetail.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class StyleSpanTextWatcher implements TextWatcher {
    public final NoteDetailActivity activity;
    /**
     * Start and end of the most recently inserted text, written by onTextChanged and read by
     * afterTextChanged.
     */
    public int selectionStart;
    public int selectionEnd;

    public StyleSpanTextWatcher(NoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!activity.saving) {
            // Spans are added only for a customized style; without one, the edit still reaches
            // preloadIfNeeded below.
            if (activity.fontStyle.isCustomized()) {
                if (activity.fontStyle.bold) {
                    // Exclusive at both ends, so text typed later at either edge is not absorbed
                    // into this span; that text gets its own spans when it is typed.
                    editable.setSpan(new StyleSpan(Typeface.BOLD), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (activity.fontStyle.italic) {
                    editable.setSpan(new StyleSpan(Typeface.ITALIC), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (activity.fontStyle.underline) {
                    editable.setSpan(new UnderlineSpan(), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 16 is treated as the default size and gets no span; the true argument gives the
                // size in dip rather than pixels.
                if (activity.fontStyle.fontSize != 16) {
                    editable.setSpan(new AbsoluteSizeSpan(activity.fontStyle.fontSize, true), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (activity.fontStyle.hasTextColor()) {
                    try {
                        // parseColor throws on a string it cannot read; the exception is caught
                        // and printed so the remaining spans are still applied.
                        int color2 = Color.parseColor(activity.fontStyle.textColor);
                        editable.setSpan(new ForegroundColorSpan(color2), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (activity.fontStyle.hasBackgroundColor()) {
                    try {
                        int color2 = Color.parseColor(activity.fontStyle.backgroundColor);
                        editable.setSpan(new BackgroundColorSpan(color2), selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs after every edit made while not saving, whether or not any span was added.
            activity.preloadIfNeeded();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Marks the range of the newly inserted text; for example, typing two characters at index
        // 10 gives 10 to 12.
        selectionStart = start;
        selectionEnd = start + count;
    }
}
