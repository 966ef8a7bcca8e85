/*
 * Pass-through activity that opens SplashActivity, copying the caller's jump source, note and
 * widget id only when present, then finishes with no transition.
 */
package com.dalmelin.notepad;

import compat.ActivityStarter;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import analytics.Analytics;

import base.BaseActivity;


public class ExternalEnterAppActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent("ExternalIntoSplash");

        Intent i = new Intent(this, SplashActivity.class);
        if (getIntent() != null) {
            // An empty source string is not copied, so the splash sees no extra rather than an
            // empty one.
            String from = getIntent().getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
            if (!TextUtils.isEmpty(from)) {
                i.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", from);
            }
            Parcelable note = getIntent().getParcelableExtra("extra_note");
            if (note != null) {
                i.putExtra("extra_note", note);
            }
            // -1 is the absence default; any id from 0 upward is forwarded.
            int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (widgetId > -1) {
                i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            }
        }
        ActivityStarter.startActivity(this, i, null);
        // Zero animations plus finish() make the hop invisible and keep this activity out of the
        // back stack.
        overridePendingTransition(0, 0);
        finish();
    }
}
