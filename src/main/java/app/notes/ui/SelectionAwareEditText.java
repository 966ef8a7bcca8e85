/*
 * Mirrors the styling of the selected text in the note screen's font panel and rebinds that
 * panel's controls to the new selection on every selection change. A collapsed selection hides the
 * panel. A non-empty one inflates the panel on first use, shows it in place of the normal panel
 * with fresh EditorSettings, and reads the spans inside the range into those settings. It then
 * hands the range, the Editable and the settings to new click and color listeners. Nothing happens
 * until setSelectionMenuListener supplies a listener, which is cast to
 * NoteDetailSelectionListener.
 */
package app.notes.ui;

import app.messaging.NoteDetailSelectionListener;

import app.notedetail.listeners.ClickHandler;
import app.notedetail.listeners.ColorSpanApplier;
import app.notedetail.listeners.FontSizeApplyRunnable;
import app.notedetail.listeners.FontSizeClickListener;
import app.notedetail.listeners.SelectionStyleClickListener;

import ui.style.ColorListAdapter;
import ui.style.EditorSettings;

import analytics.Analytics;

import android.content.Context;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.view.FixEditText;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

/**
 * Abstract editor base; until the setter runs, the listener field is null and onSelectionChanged
 * only calls super.
 */
public abstract class SelectionAwareEditText extends FixEditText {
    public SelectionMenuListener selectionMenuListener;

    public SelectionAwareEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * i is the selection start and i2 its end; super runs first so the TextView's own selection
     * handling still happens.
     */
    @Override
    public final void onSelectionChanged(int i, int i2) {
        String[] strArr;
        super.onSelectionChanged(i, i2);
        SelectionMenuListener selectionMenuListener = this.selectionMenuListener;
        if (selectionMenuListener != null) {
            // Equal ends mean a bare cursor, so the panel is hidden and no spans are read.
            if (i == i2) {
                NoteDetailSelectionListener collapsedListener = (NoteDetailSelectionListener) selectionMenuListener;
                ((NoteDetailActivity) collapsedListener.activity).hideFontPanel();
                return;
            }
            NoteDetailSelectionListener noteDetailSelectionListener = (NoteDetailSelectionListener) selectionMenuListener;
            NoteDetailActivity noteDetailActivity = (NoteDetailActivity) noteDetailSelectionListener.activity;
            // The panel stays untouched while the activity is recording or saving, and a range
            // whose start lies after its end is ignored as well.
            if (noteDetailActivity.recording || noteDetailActivity.saving || i > i2) {
                return;
            }
            // The panel lives in a ViewStub and is inflated once; starting it GONE makes the
            // visibility check below treat this as its first showing.
            if (noteDetailActivity.fontPanel == null) {
                noteDetailActivity.fontPanel = ((ViewStub) noteDetailActivity.findViewById(R.id.font_panel)).inflate();
                noteDetailActivity.fontPanel.setVisibility(View.GONE);
            }
            if (noteDetailActivity.fontPanel.getVisibility() != 0) {
                noteDetailActivity.fontPanel.setVisibility(View.VISIBLE);
                NoteDetailActivity noteDetailActivity2 = (NoteDetailActivity) noteDetailSelectionListener.activity;
                noteDetailActivity2.normalPanel.setVisibility(View.INVISIBLE);
                // Settings are replaced only when the panel goes from hidden to shown, so while it
                // stays open the same object carries over between selections; fontSize and the two
                // colors below are overwritten only when matching spans exist, otherwise they keep
                // their earlier values.
                noteDetailSelectionListener.settings = new EditorSettings();
                Analytics.logEvent("SelectionMenuShowed");
            }
            Editable editableText = ((UndoRedoEditText) noteDetailSelectionListener.editText).getEditableText();
            EditorSettings editorSettings = (EditorSettings) noteDetailSelectionListener.settings;
            View view = noteDetailActivity.fontPanel;
            // Guards the span queries against a stale range: both ends must lie inside the current
            // text, so start 2 and end 9 on a 7-character text skip the whole refresh.
            if (view != null && editorSettings != null && i >= 0 && i2 <= editableText.length()) {
                // getSpans returns every span overlapping the range, so a bold span covering only
                // part of the selection still marks the whole selection as bold.
                StyleSpan[] styleSpanArr2 = editableText.getSpans(i, i2, StyleSpan.class);
                boolean z = false;
                boolean z2 = false;
                if (styleSpanArr2 != null) {
                    z = false;
                    z2 = false;
                    for (StyleSpan styleSpan : styleSpanArr2) {
                        // Style 1 is Typeface.BOLD and 2 is Typeface.ITALIC; z and z2 record
                        // whether any overlapping span matched.
                        if (styleSpan.getStyle() == 1) {
                            editorSettings.bold = true;
                            z = true;
                        } else if (styleSpan.getStyle() == 2) {
                            editorSettings.italic = true;
                            z2 = true;
                        }
                    }
                }
                // The flags may still hold values from an earlier selection, so they are cleared
                // here when no matching span was found.
                if (z != true) {
                    editorSettings.bold = false;
                }
                if (z2 != true) {
                    editorSettings.italic = false;
                }
                UnderlineSpan[] underlineSpanArr = editableText.getSpans(i, i2, UnderlineSpan.class);
                editorSettings.underline = underlineSpanArr != null && underlineSpanArr.length > 0;
                AbsoluteSizeSpan[] absoluteSizeSpanArr2 = editableText.getSpans(i, i2, AbsoluteSizeSpan.class);
                if (absoluteSizeSpanArr2 != null && absoluteSizeSpanArr2.length > 0) {
                    // When several size spans overlap, the last one in the returned array decides
                    // the size shown.
                    editorSettings.fontSize = absoluteSizeSpanArr2[absoluteSizeSpanArr2.length - 1].getSize();
                }
                ForegroundColorSpan[] foregroundColorSpanArr2 = editableText.getSpans(i, i2, ForegroundColorSpan.class);
                if (foregroundColorSpanArr2 != null && foregroundColorSpanArr2.length > 0) {
                    // %08X prints the ARGB int as eight hex digits including alpha, so 0xFFFF0000
                    // becomes #FFFF0000; this string is what setSelectedColor receives below.
                    editorSettings.textColor = String.format("#%08X", Integer.valueOf(foregroundColorSpanArr2[foregroundColorSpanArr2.length - 1].getForegroundColor()));
                }
                BackgroundColorSpan[] backgroundColorSpanArr2 = editableText.getSpans(i, i2, BackgroundColorSpan.class);
                if (backgroundColorSpanArr2 != null && backgroundColorSpanArr2.length > 0) {
                    editorSettings.backgroundColor = String.format("#%08X", Integer.valueOf(backgroundColorSpanArr2[backgroundColorSpanArr2.length - 1].getBackgroundColor()));
                }
                View findViewById = noteDetailActivity.fontPanel.findViewById(R.id.bold_btn);
                findViewById.setSelected(editorSettings.bold);
                // Listeners are rebuilt on every selection change so each captures this start, end
                // and Editable; the trailing code tells the shared listener class which button it
                // serves: 0 bold, 1 italic, 2 underline.
                findViewById.setOnClickListener(new SelectionStyleClickListener(i2, editableText, editorSettings, findViewById, i, 0));
                View findViewById2 = noteDetailActivity.fontPanel.findViewById(R.id.italic_btn);
                findViewById2.setSelected(editorSettings.italic);
                findViewById2.setOnClickListener(new SelectionStyleClickListener(i2, editableText, editorSettings, findViewById2, i, 1));
                View findViewById3 = noteDetailActivity.fontPanel.findViewById(R.id.underline_btn);
                findViewById3.setSelected(editorSettings.underline);
                findViewById3.setOnClickListener(new SelectionStyleClickListener(i2, editableText, editorSettings, findViewById3, i, 2));
                // One runnable bound to this range and these settings is shared by both size
                // buttons, which differ only in their last code: 1 on decrease, 0 on increase.
                FontSizeApplyRunnable fontSizeApplyRunnable = new FontSizeApplyRunnable(i2, editableText, i, editorSettings);
                TextView textView = (TextView) noteDetailActivity.fontPanel.findViewById(R.id.font_size_value);
                // Shows the size read from the last size span, or the value already held in the
                // settings when no size span overlaps.
                textView.setText(String.valueOf(editorSettings.fontSize));
                noteDetailActivity.fontPanel.findViewById(R.id.decrease_font_size).setOnClickListener(new FontSizeClickListener(editorSettings, textView, fontSizeApplyRunnable, 1));
                noteDetailActivity.fontPanel.findViewById(R.id.increase_font_size).setOnClickListener(new FontSizeClickListener(editorSettings, textView, fontSizeApplyRunnable, 0));
                RecyclerView recyclerView = (RecyclerView) noteDetailActivity.fontPanel.findViewById(R.id.background_rv);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the palette
                // scrolls sideways.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                strArr = EditorSettings.COLORS;
                ColorListAdapter colorListAdapter = new ColorListAdapter(strArr);
                // This list is wired for the text color: it preselects textColor and its applier
                // uses code 0, while the second list uses backgroundColor and code 1.
                colorListAdapter.setSelectedColor(editorSettings.textColor);
                colorListAdapter.listener = new ColorSpanApplier(i2, editableText, editorSettings, i, 0);
                recyclerView.setAdapter(colorListAdapter);
                RecyclerView recyclerView2 = (RecyclerView) noteDetailActivity.fontPanel.findViewById(R.id.font_size_list_rv);
                recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                // The second list shows the same palette in reverse order
                String[] strArr2 = new String[15];
                // Index i4 reads entry 14 - i4, so position 0 shows COLORS[14] and position 14
                // shows COLORS[0]; COLORS needs at least 15 entries, and any beyond index 14 are
                // left out here.
                for (int i4 = 0; i4 < 15; i4++) {
                    strArr2[i4] = strArr[14 - i4];
                }
                ColorListAdapter colorListAdapter2 = new ColorListAdapter(strArr2);
                colorListAdapter2.setSelectedColor(editorSettings.backgroundColor);
                colorListAdapter2.listener = new ColorSpanApplier(i2, editableText, editorSettings, i, 1);
                recyclerView2.setAdapter(colorListAdapter2);
                TextView textView2 = (TextView) noteDetailActivity.fontPanel.findViewById(R.id.background_btn);
                TextView textView3 = (TextView) noteDetailActivity.fontPanel.findViewById(R.id.font_size_btn);
                // Each handler receives its own list and button first and the other list and
                // button second, with 0 or 1 as the last argument, so both buttons work on the
                // same two lists.
                textView2.setOnClickListener(new ClickHandler(recyclerView, textView2, recyclerView2, textView3, 0));
                textView3.setOnClickListener(new ClickHandler(recyclerView2, textView3, recyclerView, textView2, 1));
            }
        }
    }

    /**
     * Passing null turns the panel logic off; any other listener must be a
     * NoteDetailSelectionListener or onSelectionChanged throws ClassCastException.
     */
    public void setSelectionMenuListener(SelectionMenuListener selectionMenuListener) {
        this.selectionMenuListener = selectionMenuListener;
    }
}
