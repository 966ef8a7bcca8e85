/*
 * Shows a four-dot PIN screen whose behaviour depends on an integer state read from the
 * "INTENT_EXTRA_STATE" extra: 0 sets a new PIN, while 1 and 2 check an entered PIN against the
 * stored one. Digits come from PasswordNumberView through passwordListener, a TaggedHolder whose
 * target is this activity. The pad reads and writes this activity's public fields directly:
 * dotViews, filledDotDrawable, firstEntry, state, handler, subtitleView and dialog. onCreate must
 * fill dotViews and wire the listener before any digit arrives, and onNewIntent re-reads the state
 * so a reused instance refreshes its titles. Results from other screens either clear the stored
 * PIN or reopen an options dialog.
 */
package com.dalmelin.notepad.password;

import app.home.handlers.HomeClickListener;

import androidx.core.content.ContextCompat;

import app.notes.ui.ViewAnimatorListener;

import K0.TaggedHolder;

import O.ViewInsets;

import common.Prefs;
import notepad.security.PasswordRunnable;
import notepad.security.PasswordButtonClickListener;
import notepad.security.PasswordInsetsPaddingListener;

import util.ViewAnimUtil;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.password.view.PasswordNumberView;

import alert.DialogParams;

import i2.ActivityStack;
import base.BaseActivity;

import dialog.AlertDialogBuilder;

import theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class PasswordActivity extends BaseActivity {

    /**
     * Values of state; elsewhere the code compares state with the literals 0, 1 and 2, so these
     * constants must keep those numbers.
     */
    public static final int STATE_NONE = 0;
    private static final int STATE_LAUNCH = 1;
    private static final int STATE_UNLOCK = 2;
    /**
     * Set by the number pad after a new PIN is saved; onActivityResult for request 10010 dismisses
     * it only when it is non-null.
     */
    public AlertDialogBuilder dialog;
    public int state = STATE_NONE;
    /**
     * Digits of the first entry in set mode; an empty list means no first entry yet, and the pad
     * compares the second entry against it digit by digit.
     */
    public final ArrayList firstEntry = new ArrayList();
    /**
     * Created with no arguments, so it posts to the looper of the thread that constructs the
     * activity; it runs the delayed PasswordRunnable and CallbackTask work.
     */
    public final Handler handler = new Handler();
    /**
     * Becomes true on the first back press in state 1, so a second press while it is still true
     * finishes every tracked activity.
     */
    public boolean exitPending;
    /**
     * The four dot ImageViews in entry order; the pad fills or empties index entered.size() - 1
     * and skips indexes beyond this list.
     */
    public final ArrayList dotViews = new ArrayList();
    /**
     * The pad casts this to TaggedHolder and its target to PasswordActivity, so the target must be
     * this activity.
     */
    public final TaggedHolder passwordListener = new TaggedHolder((Object) this, 15);

    public Drawable filledDotDrawable;
    public TextView subtitleView;
    public PasswordNumberView numberView;
    public TextView titleView;
    public View securityQuestionView;

    /**
     * Swaps every dot to the error drawable, then animates through 13 values swinging between -20
     * and 20, which makes 12 steps of about 31 ms in 375 ms, feeding each frame to
     * ViewAnimatorListener variant 1. PasswordRunnable variant 1 is posted for the same 375 ms, so
     * it runs as the animation ends. It is static because the pad calls it with the activity it
     * gets from its listener.
     */
    public static void shakeDots(final PasswordActivity activity) {
        for (final ImageView imageView : (ArrayList<ImageView>) activity.dotViews) {
            imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.password_dot_error));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, -20.0f, 0.0f, 20.0f, 0.0f, -20.0f, 0.0f, 20.0f, 0.0f, -20.0f, 0.0f, 20.0f, 0.0f});
        animator.addUpdateListener(new ViewAnimatorListener(activity, 1));
        animator.setDuration(375);
        animator.start();
        activity.handler.postDelayed(new PasswordRunnable(activity, 1), 375);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations remove the transition when the screen closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onActivityResult(int i, int i2, final Intent intent) {
        // RESULT_OK is -1: request 10086 with OK clears the PIN, request 10010 with OK reopens the
        // options dialog, other request codes go to super, and non-OK results for these two codes
        // are ignored.
        if (i != 10010) {
            if (i != 10086) {
                super.onActivityResult(i, i2, intent);
                return;
            }
            if (i2 == -1) {
                // The password was removed: clear it and turn off the lock and biometrics
                Prefs.putString("password_preferences", "encode_password", "");
                ViewAnimUtil.setPasswordEnabled(false);
                Prefs.putBoolean("password_preferences", "biometric_enable", false);
                // The message dialog reuses the rating layout with its cancel button hidden and
                // cancelling disabled, so its only exit is the positive button, which
                // HomeClickListener variant 5 receives together with the builder.
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                int themeResId = typedValue.resourceId;
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_rating_view, null);
                TextView textView = (TextView) inflate.findViewById(R.id.rating_positive_btn);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.rating_positive_cancel_btn);
                TextView textView4 = (TextView) inflate.findViewById(R.id.rating_title_text);
                textView4.setText((int) R.string.password_canceled_save_original_password);
                textView2.setVisibility(View.GONE);
                AlertDialogBuilder builder = new AlertDialogBuilder(this, themeResId);
                builder.setCancelable(false);
                DialogParams alertParams = builder.params;
                alertParams.customView = inflate;
                alertParams.cancelable = false;
                builder.show();
                textView.setOnClickListener(new HomeClickListener(5, this, builder));
                return;
            }
        } else if (i2 == -1) {
            AlertDialogBuilder appDialog = dialog;
            if (appDialog != null) {
                appDialog.dismiss();
                showPasswordOptionsDialog();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // States 0 and 2 use normal back handling, and state 1 needs two presses. The first press
        // shows a toast, sets exitPending and posts PasswordRunnable variant 0 for 3000 ms. A
        // press while exitPending is true finishes every activity in ActivityStack.activities. Any
        // other state value ignores the press.
        int i = state;
        if (i == 0 || i == 2) {
            super.onBackPressed();
        } else if (i == 1) {
            if (exitPending) {
                ArrayList arrayList = ActivityStack.activities;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((Activity) it.next()).finish();
                }
                // Emptied after finishing so the list no longer holds the closed activities.
                arrayList.clear();
                return;
            }
            Toast.makeText(getApplicationContext(), getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
            exitPending = true;
            handler.postDelayed(new PasswordRunnable(this, 0), 3000);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra gives 0, so a plain launch opens set-PIN mode.
        state = getIntent().getIntExtra("INTENT_EXTRA_STATE", 0);
        setContentView(R.layout.activity_password);

        View findViewById = findViewById(R.id.passwordRoot);
        View findViewById2 = findViewById(R.id.layoutPassword);

        PasswordInsetsPaddingListener rootInsetsListener = new PasswordInsetsPaddingListener(findViewById, findViewById2, 0);

        ViewInsets.applyInsets(findViewById, rootInsetsListener);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // mutate gives this screen its own drawable state, so the theme tint does not spread to
        // other users of the same resource.
        filledDotDrawable = getResources().getDrawable(R.drawable.circle_selector);

        if (filledDotDrawable != null) {
            filledDotDrawable = filledDotDrawable.mutate();
            filledDotDrawable.setTint(ThemeHelper.getThemeColor(this));
        }
        // An empty title leaves only the up arrow on the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        ImageView imageView = findViewById(R.id.imageOne);
        ImageView imageView2 = findViewById(R.id.imageTwo);
        ImageView imageView3 = findViewById(R.id.imageThree);
        ImageView imageView4 = findViewById(R.id.imageFour);
        // The order added here is the order of digits, so imageOne shows the first digit.
        dotViews.add(imageView);
        dotViews.add(imageView2);
        dotViews.add(imageView3);
        dotViews.add(imageView4);

        numberView = findViewById(R.id.numberView);
        numberView.setPasswordListener(passwordListener);
        titleView = findViewById(R.id.textTitle);
        subtitleView = findViewById(R.id.textSubTitle);
        findViewById(R.id.imageLogo);
        securityQuestionView = findViewById(R.id.securityQuestion);
        // updateTitles runs first because in state 0 it hides the security question link, and the
        // visibility check can then show the link again only in states 1 and 2.
        updateTitles(state);
        updateSecureQuestionVisibility();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        state = intent.getIntExtra("INTENT_EXTRA_STATE", 0);
        updateTitles(state);
        updateSecureQuestionVisibility();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * The link is shown only in state 1 or 2 and only when Question1, Answer1, Question2 and
     * Answer2 in the "SecureQuestion" preferences are all non-empty. Tapping it starts
     * SecureQuestionActivity with extra_function 1, and since any value other than 2 opens that
     * screen in recovery mode, the questions there are read-only.
     */
    public final void updateSecureQuestionVisibility() {
        int i = state;
        if (i == STATE_LAUNCH || i == STATE_UNLOCK) {
            SharedPreferences sharedPreferences = getSharedPreferences("SecureQuestion", Context.MODE_PRIVATE);
            if (!TextUtils.isEmpty(sharedPreferences.getString("Question1", ""))) {
                if (!TextUtils.isEmpty(sharedPreferences.getString("Answer1", ""))) {
                    if (!TextUtils.isEmpty(sharedPreferences.getString("Question2", ""))) {
                        if (!TextUtils.isEmpty(sharedPreferences.getString("Answer2", ""))) {
                            securityQuestionView.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(this, SecureQuestionActivity.class);
                            intent.putExtra("extra_function", 1);
                            securityQuestionView.setOnClickListener(new HomeClickListener(6, this, intent));
                        }
                    }
                }
            }
        }
    }

    /**
     * State 0 shows the set-password title and description and hides the security question link.
     * States 1 and 2 show the enter-password title, state 1 clears the subtitle and state 2 shows
     * the unlock message. Other values leave the texts unchanged.
     */
    public final void updateTitles(int i) {
        if (i == 0) {
            titleView.setText(R.string.please_set_password);
            titleView.setTextColor(getResources().getColor(R.color.app_base_color));
            subtitleView.setText(R.string.password_description);
            securityQuestionView.setVisibility(View.GONE);
        } else if (i == STATE_LAUNCH) {
            titleView.setText(R.string.enter_passwprd);
            titleView.setTextColor(getResources().getColor(R.color.app_base_color));
            subtitleView.setText("");
        } else if (i == STATE_UNLOCK) {
            titleView.setText(R.string.enter_passwprd);
            titleView.setTextColor(getResources().getColor(R.color.app_base_color));
            subtitleView.setText(R.string.enter_password_to_unlock_app);
        }
    }

    /**
     * When password_access_flag is true, the dialog offers delete with one button handled by
     * PasswordButtonClickListener variant 2. Otherwise it offers retry with variant 3 on the
     * positive button and variant 4 on the cancel button. The dialog cannot be cancelled, and it
     * is not stored in the dialog field.
     */
    public final void showPasswordOptionsDialog() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        int themeResId = typedValue.resourceId;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_rating_view, null);
        TextView textView = (TextView) inflate.findViewById(R.id.rating_title_text);
        TextView textView2 = (TextView) inflate.findViewById(R.id.rating_positive_btn);
        TextView textView3 = (TextView) inflate.findViewById(R.id.rating_positive_cancel_btn);

        if (Prefs.getBoolean("password_preferences", "password_access_flag", false)) {
            textView.setText(getString(R.string.delete_password));
            textView2.setOnClickListener(new PasswordButtonClickListener(this, 2));
            textView3.setVisibility(View.GONE);
        } else {
            textView.setText(getString(R.string.retry_password));
            textView2.setOnClickListener(new PasswordButtonClickListener(this, 3));
            textView3.setOnClickListener(new PasswordButtonClickListener(this, 4));
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this, themeResId);
        builder.setCancelable(false);
        DialogParams alertParams = builder.params;
        alertParams.customView = inflate;
        alertParams.cancelable = false;
        builder.show();
    }
}
