/*
 * Toggles bold (kind 0), italic (kind 1) or underline (any other kind) over a fixed range of an
 * Editable, keeping the matching flag in the shared EditorSettings and the button's selected state
 * in step. Switching a style on adds one span over start to end; switching it off removes each
 * overlapping span of that style and re-adds only the parts outside the range, so text beyond the
 * selection keeps its styling.
 */
package app.notedetail.listeners;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;


import analytics.Analytics;
import ui.style.EditorSettings;

public final class SelectionStyleClickListener implements View.OnClickListener {

    /**
     * The toolbar button whose selected state mirrors the style flag; distinct from the view
     * passed to onClick.
     */
    public final View view;

    public final Editable text;

    public final int start;

    /**
     * start and end are captured at construction, so they describe the selection as it was when
     * the listener was built.
     */
    public final int end;

    public final EditorSettings style;

    public final int kind;

    public SelectionStyleClickListener(int end, Editable text, EditorSettings style,
                                       View view, int start, int kind) {
        this.kind = kind;
        this.end = end;
        this.text = text;
        this.style = style;
        this.view = view;
        this.start = start;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // If the text has shrunk below end the whole click is ignored, including the flag
                // toggle, since setSpan would throw on an out-of-range end.
                if (end <= text.length()) {
                    this.view.setSelected(style.bold = !style.bold);
                    Analytics.track("SelectionMenuBoldClicked");
                    if (style.bold) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so typing at either edge of
                        // the range does not extend the bold span.
                        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    } else {
                        StyleSpan[] styleSpans = text.getSpans(start, end, StyleSpan.class);
                        if (styleSpans != null) {
                            for (StyleSpan styleSpan : styleSpans) {
                                // Matches only spans whose style is exactly BOLD, so a combined
                                // BOLD_ITALIC span is left in place.
                                if (styleSpan.getStyle() == Typeface.BOLD) {
                                    int start2 = text.getSpanStart(styleSpan);
                                    int end2 = text.getSpanEnd(styleSpan);
                                    text.removeSpan(styleSpan);
                                    // Example: a bold span over 2 to 12 with the range 5 to 8 is
                                    // replaced by bold spans over 2 to 5 and 8 to 12.
                                    if (start2 < start) {
                                        text.setSpan(new StyleSpan(Typeface.BOLD),
                                                start2, start, 33);
                                    }
                                    if (end2 > end) {
                                        text.setSpan(new StyleSpan(Typeface.BOLD),
                                                end, end2, 33);
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            default:
                if (end <= text.length()) {
                    this.view.setSelected(style.underline = !style.underline);
                    Analytics.track("SelectionMenuUnderlineClicked");
                    if (style.underline) {
                        // Underline has no style value to check, so every UnderlineSpan
                        // overlapping the range is trimmed the same way.
                        text.setSpan(new UnderlineSpan(), start, end, 33);
                    } else {
                        UnderlineSpan[] underlineSpans = text.getSpans(start, end, UnderlineSpan.class);
                        if (underlineSpans != null) {
                            for (UnderlineSpan underlineSpan : underlineSpans) {
                                int start2 = text.getSpanStart(underlineSpan);
                                int end2 = text.getSpanEnd(underlineSpan);
                                text.removeSpan(underlineSpan);
                                if (start2 < start) {
                                    text.setSpan(new UnderlineSpan(), start2, start, 33);
                                }
                                if (end2 > end) {
                                    text.setSpan(new UnderlineSpan(), end, end2, 33);
                                }
                            }
                        }
                    }
                }
                return;

            case 1:
                if (end <= text.length()) {
                    // Italic follows the bold branch step for step, with ITALIC in place of BOLD.
                    this.view.setSelected(style.italic = !style.italic);
                    Analytics.track("SelectionMenuItalicClicked");
                    if (style.italic) {
                        text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 33);
                    } else {
                        StyleSpan[] styleSpans = text.getSpans(start, end, StyleSpan.class);
                        if (styleSpans != null) {
                            for (StyleSpan styleSpan : styleSpans) {
                                if (styleSpan.getStyle() == Typeface.ITALIC) {
                                    int start2 = text.getSpanStart(styleSpan);
                                    int end2 = text.getSpanEnd(styleSpan);
                                    text.removeSpan(styleSpan);
                                    if (start2 < start) {
                                        text.setSpan(new StyleSpan(Typeface.ITALIC),
                                                start2, start, 33);
                                    }
                                    if (end2 > end) {
                                        text.setSpan(new StyleSpan(Typeface.ITALIC),
                                                end, end2, 33);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

}
