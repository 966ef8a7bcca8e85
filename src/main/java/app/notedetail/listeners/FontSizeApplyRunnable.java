/*
 * Applies the EditorSettings font size to the range start to end, replacing size spans that
 * overlap it. Overlapping spans are removed and their parts outside the range re-added with the
 * old size, so a span over 0 to 10 with range 3 to 7 becomes 0 to 3 and 7 to 10, then a new span
 * covers 3 to 7.
 */
package app.notedetail.listeners;

import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;


import ui.style.EditorSettings;

public final class FontSizeApplyRunnable implements Runnable {

    public final int end;

    public final Editable text;

    public final int start;

    public final EditorSettings style;

    public FontSizeApplyRunnable(int end, Editable text, int start, EditorSettings style) {
        this.end = end;
        this.text = text;
        this.start = start;
        this.style = style;
    }

    @Override
    public final void run() {
        // Does nothing when the text has shrunk below end, since setSpan would throw on that
        // range.
        if (end <= text.length()) {

            AbsoluteSizeSpan[] sizeSpans = text.getSpans(start, end, AbsoluteSizeSpan.class);

            if (sizeSpans != null) {
                for (AbsoluteSizeSpan sizeSpan : sizeSpans) {
                    int start2 = text.getSpanStart(sizeSpan);
                    int end2 = text.getSpanEnd(sizeSpan);
                    text.removeSpan(sizeSpan);
                    if (start2 < start) {
                        text.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize(), true), start2, start, 33);
                    }
                    if (end2 > end) {
                        text.setSpan(new AbsoluteSizeSpan(sizeSpan.getSize(), true), end, end2, 33);
                    }
                }
            }
            text.setSpan(new AbsoluteSizeSpan(style.fontSize, true), start, end, 33);
        }
    }

}
