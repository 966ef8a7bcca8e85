/*
 * Applies a color picked from a selection menu to a fixed range of an editable text. Mode 0 works
 * on text color with ForegroundColorSpan, and any other mode works on background color with
 * BackgroundColorSpan. Both branches record the pick on the shared style object and log an event.
 * They then either strip color from the range or parse the pick and cover the range with a new
 * span. The range is captured at construction, so it reflects the selection as it was when the
 * listener was built.
 */
package app.notedetail.listeners;

import analytics.Analytics;
import ui.style.EditorSettings;
import ui.style.SelectionListener;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public final class ColorSpanApplier implements SelectionListener {
    /**
     * 0 selects foreground handling, and every other value selects background.
     */
    public final int mode;
    public final int end;
    public final Editable text;
    public final EditorSettings style;
    public final int start;

    /**
     * start and end bound the range the span covers. They are fixed here and are not updated if
     * the text changes afterwards.
     */
    public ColorSpanApplier(int end, Editable text, EditorSettings style, int start, int mode) {
        this.mode = mode;
        this.end = end;
        this.text = text;
        this.style = style;
        this.start = start;
    }

    @Override
    public final void onSelected(String color) {
        switch (this.mode) {
            case 0: {
                // Skips everything when the text has become shorter than end, since setSpan would
                // throw for an end past the text length.
                if (this.end <= this.text.length()) {
                    // The style keeps the raw picked string even when parsing it later fails.
                    this.style.textColor = color;
                    Analytics.logEvent("SelectionMenuTextColorClicked");
                    // "###" removes the text color from the selection, keeping it outside the selection
                    if ("###".equals(this.style.textColor)) {
                        // Returns every foreground span overlapping the range, including ones that
                        // start before it or run past it.
                        ForegroundColorSpan[] spans = this.text.getSpans(this.start, this.end, ForegroundColorSpan.class);
                        if (spans != null) {
                            for (ForegroundColorSpan span : spans) {
                                int spanStart = this.text.getSpanStart(span);
                                int spanEnd = this.text.getSpanEnd(span);
                                // The span is removed whole, and its outside parts are rebuilt as
                                // new spans with the same color. For a span on 2..10 and a range
                                // 4..6, the loop leaves spans on 2..4 and 6..10.
                                this.text.removeSpan(span);
                                if (spanStart < this.start) {
                                    this.text.setSpan(new ForegroundColorSpan(span.getForegroundColor()), spanStart, this.start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (spanEnd > this.end) {
                                    this.text.setSpan(new ForegroundColorSpan(span.getForegroundColor()), this.end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else {
                        try {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read, and the catch then leaves the text unchanged.
                            int parsedColor = Color.parseColor(this.style.textColor);
                            this.text.setSpan(new ForegroundColorSpan(parsedColor), this.start, this.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                // Same steps as the text color branch, using background spans and backgroundColor
                // instead.
                if (this.end <= this.text.length()) {
                    this.style.backgroundColor = color;
                    Analytics.logEvent("SelectionMenuBackgroundColorClicked");
                    // "###" removes the background color from the selection, keeping it outside the selection
                    if ("###".equals(this.style.backgroundColor)) {
                        BackgroundColorSpan[] spans = this.text.getSpans(this.start, this.end, BackgroundColorSpan.class);
                        if (spans != null) {
                            for (BackgroundColorSpan span : spans) {
                                int spanStart = this.text.getSpanStart(span);
                                int spanEnd = this.text.getSpanEnd(span);
                                this.text.removeSpan(span);
                                if (spanStart < this.start) {
                                    this.text.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), spanStart, this.start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (spanEnd > this.end) {
                                    this.text.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), this.end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    } else {
                        try {
                            int parsedColor = Color.parseColor(this.style.backgroundColor);
                            this.text.setSpan(new BackgroundColorSpan(parsedColor), this.start, this.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }
}
