/*
 * Shows the help screen: a themed toolbar with an up button and a help text built from an HTML
 * string resource. After parsing, every URL span in the text is swapped for the app's own link
 * span, and LinkMovementMethod makes those spans respond to taps. Opening the screen logs a
 * "HelperViewed" event.
 */
package com.dalmelin.notepad.about;

import app.home.handlers.NoteEditorController;

import app.messaging.UndoControl;

import O.F_2;

import purchase.ActionClickListener;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;


import links.LinkSpanClickListener;

import theme.ThemeHelper;

import analytics.Analytics;
import com.dalmelin.notepad.R;

public class HelperActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the views inflated afterwards pick it up.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);

        Toolbar toolbar = findViewById(R.id.toolbar);
        NoteEditorController
                listener = new NoteEditorController(new UndoControl(19, this,
                toolbar), 24);
        // The toolbar gets its own listener wrapping an undo control built with the activity and
        // the toolbar.
        F_2.u(toolbar, listener);
        toolbar.setTitle(R.string.help_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationOnClickListener(new ActionClickListener(this,
                6));

        TextView textView = findViewById(R.id.help_text);

        Spanned fromHtml = Html.fromHtml(getString(R.string.help_content));
        // The parsed HTML is copied into a mutable builder because spans can only be replaced on a
        // mutable text.
        SpannableStringBuilder builder = new SpannableStringBuilder(fromHtml);

        int spanLength = fromHtml.length();
        Object[] arr = (Object[]) builder.getSpans(0, spanLength, URLSpan.class);

        // replace each URLSpan with the app's own link span
        for (Object obj : arr) {
            // The new span reuses the old start, end and flags, so it covers the same range; the
            // old one is removed only after that range has been read.
            int start = builder.getSpanStart(obj);
            int end = builder.getSpanEnd(obj);
            int flags = builder.getSpanFlags(obj);
            builder.setSpan(new LinkSpanClickListener(this), start, end, flags);
            builder.removeSpan(obj);
        }

        textView.setText(builder);
        // Without a link movement method the text view would not pass taps on to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Analytics.logEvent("HelperViewed");

    }
}
