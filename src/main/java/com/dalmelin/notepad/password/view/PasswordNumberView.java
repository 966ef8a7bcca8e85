/*
 * Numeric keypad that collects up to passwordLength digits, four by default, in entered, and acts
 * through the PasswordActivity that is the target of its listener. Each digit fills the next dot
 * and delete empties the last one. When the entry is full, state 0 stores the first entry, checks
 * the second against it digit by digit, saves the digest and shows a success dialog. States 1 and
 * 2 compare Encodings.pinDigest of the digits with ViewAnimUtil.getStoredPassword(). Keys are
 * wired in onFinishInflate, and every tap is ignored until setPasswordListener is called.
 */
package com.dalmelin.notepad.password.view;

import app.messaging.CallbackTask;

import androidx.core.content.ContextCompat;

import K0.TaggedHolder;

import common.Encodings;
import common.Prefs;
import notepad.security.PasswordButtonClickListener;
import notepad.security.PasswordRunnable;
import notepad.security.SecurityLockHolder;

import U2.PasswordListener;

import util.ViewAnimUtil;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.password.PasswordActivity;

import alert.DialogParams;

import dialog.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public class PasswordNumberView extends FrameLayout implements View.OnClickListener {
    /**
     * Entered digits as boxed Integers in typing order; a digit is added only while the size
     * differs from passwordLength.
     */
    public final ArrayList entered = new ArrayList();
    public int passwordLength = 4;
    public PasswordListener passwordListener;

    /**
     * Inflating with this view as parent attaches the keypad layout, so onFinishInflate can find
     * the key ids as children.
     */
    public PasswordNumberView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_password_numberpad, this);
    }

    @Override
    public final void onClick(final View view) {
        // With no listener, every tap is ignored, delete included.
        if (passwordListener != null) {
            final int id = view.getId();
            final ArrayList entered = this.entered;
            // On an empty list a delete tap falls through to the switch, matches no digit and
            // changes nothing.
            if (id == R.id.imageDelete && !entered.isEmpty()) {
                PasswordListener passwordListener = this.passwordListener;
                // With three digits entered, the index is 2, so the third dot is emptied before
                // the third digit is removed.
                int index = entered.size() - 1;
                PasswordActivity activity = (PasswordActivity) ((TaggedHolder) passwordListener).target;
                if (index < activity.dotViews.size()) {
                    ((ImageView) activity.dotViews.get(index)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.circle_empty_selector));
                }
                // An int argument picks List.remove(int index) rather than remove(Object), so the
                // last position is removed, not a matching digit value.
                entered.remove(entered.size() - 1);
                return;
            } else if (entered.size() == passwordLength) {
                return;
            } else {
                // Maps a key id to its digit; ids outside the ten digit keys add nothing.
                switch (view.getId()) {
                    case R.id.textZero:
                        entered.add(0);
                        break;
                    case R.id.textOne:
                        entered.add(1);
                        break;
                    case R.id.textTwo:
                        entered.add(2);
                        break;
                    case R.id.textThree:
                        entered.add(3);
                        break;
                    case R.id.textFour:
                        entered.add(4);
                        break;
                    case R.id.textFive:
                        entered.add(5);
                        break;
                    case R.id.textSix:
                        entered.add(6);
                        break;
                    case R.id.textSeven:
                        entered.add(7);
                        break;
                    case R.id.textEight:
                        entered.add(8);
                        break;
                    case R.id.textNine:
                        entered.add(9);
                        break;
                    default:
                        break;
                }
                if (passwordListener != null) {
                    if (entered.size() > 0) {
                        PasswordListener passwordListener2 = this.passwordListener;
                        // Fills the dot of the newest digit, for example index 1 after the second
                        // digit.
                        int index2 = entered.size() - 1;
                        PasswordActivity activity2 = (PasswordActivity) ((TaggedHolder) passwordListener2).target;
                        if (index2 < activity2.dotViews.size()) {
                            ((ImageView) activity2.dotViews.get(index2)).setImageDrawable(activity2.filledDotDrawable);
                        }

                        // Checking only runs on the tap that completes the entry, the fourth one
                        // by default.
                        if (entered.size() == passwordLength) {
                            final TaggedHolder taggedHolder = (TaggedHolder) passwordListener;
                            PasswordActivity passwordActivity = (PasswordActivity) taggedHolder.target;
                            int state = passwordActivity.state;
                            final Handler handler = passwordActivity.handler;
                            if (state == 0) {
                                final ArrayList firstEntry = passwordActivity.firstEntry;
                                if (firstEntry.isEmpty()) {
                                    // First entry of a new password: remember it and ask for confirmation
                                    firstEntry.addAll(entered);
                                    // CallbackTask variant 12 with the listener is posted to run
                                    // 175 ms later.
                                    handler.postDelayed(new CallbackTask(taggedHolder, 12), 175);
                                } else if (entered.size() == firstEntry.size()) {
                                    StringBuilder sb = new StringBuilder();
                                    // The first mismatched digit shows the mismatch message,
                                    // shakes the dots and returns without saving, leaving
                                    // firstEntry unchanged.
                                    for (int i = 0; i < firstEntry.size(); i++) {
                                        if (!((Integer) entered.get(i)).equals(firstEntry.get(i))) {
                                            passwordActivity.subtitleView.setText(R.string.error_password_match);
                                            PasswordActivity.shakeDots(passwordActivity);
                                            return;
                                        }
                                        sb.append((Integer) firstEntry.get(i));
                                    }
                                    // Only the digest is kept, under the "encode_password" key
                                    // that PasswordActivity clears when request 10086 returns OK;
                                    // digits [1,2,3,4] become "1234" before hashing.
                                    Prefs.putString("password_preferences", "encode_password", Encodings.pinDigest(sb.toString()));
                                    TypedValue typedValue = new TypedValue();
                                    passwordActivity.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
                                    int i2 = typedValue.resourceId;
                                    View inflate = LayoutInflater.from(passwordActivity).inflate(R.layout.dialog_rating_view, null);
                                    TextView textView = (TextView) inflate.findViewById(R.id.rating_positive_btn);
                                    final TextView textView2 = (TextView) inflate.findViewById(R.id.rating_positive_cancel_btn);
                                    TextView textView4 = (TextView) inflate.findViewById(R.id.rating_title_text);
                                    textView4.setText((int) R.string.password_save_successfully);

                                    AlertDialogBuilder builder = new AlertDialogBuilder(passwordActivity, i2);
                                    builder.setCancelable(false);
                                    DialogParams alertParams = builder.params;
                                    alertParams.customView = inflate;
                                    alertParams.cancelable = false;
                                    builder.show();
                                    // Kept so that PasswordActivity can dismiss it when request
                                    // 10010 returns OK.
                                    passwordActivity.dialog = builder;
                                    textView.setOnClickListener(new PasswordButtonClickListener(passwordActivity, 0));
                                    textView2.setOnClickListener(new PasswordButtonClickListener(passwordActivity, 1));
                                    return;
                                }
                            } else if (state == 2) {
                                // Appending each digit separately keeps leading zeros, so 0,0,7,5
                                // becomes "0075". TextUtils.equals also treats two nulls as equal.
                                // On a match, PasswordRunnable variant 2 runs after 175 ms;
                                // otherwise the dots shake.
                                StringBuilder sb2 = new StringBuilder();
                                Iterator it = entered.iterator();
                                while (it.hasNext()) {
                                    sb2.append((Integer) it.next());
                                }
                                if (TextUtils.equals(Encodings.pinDigest(sb2.toString()), ViewAnimUtil.getStoredPassword())) {
                                    handler.postDelayed(new PasswordRunnable(passwordActivity, 2), 175);
                                    return;
                                }
                                PasswordActivity.shakeDots(passwordActivity);
                            } else if (state == 1) {
                                StringBuilder sb3 = new StringBuilder();
                                Iterator it2 = entered.iterator();
                                while (it2.hasNext()) {
                                    sb3.append((Integer) it2.next());
                                }
                                // A match in state 1 finishes the activity at once and resets
                                // SecurityLockHolder.instance; a wrong PIN shakes the dots.
                                if (TextUtils.equals(Encodings.pinDigest(sb3.toString()), ViewAnimUtil.getStoredPassword())) {
                                    passwordActivity.finish();
                                    SecurityLockHolder.instance.reset();
                                    return;
                                }
                                PasswordActivity.shakeDots(passwordActivity);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Every digit key and the delete key share this view's onClick, which tells them apart by
        // id.
        findViewById(R.id.textZero).setOnClickListener(this);
        findViewById(R.id.textOne).setOnClickListener(this);
        findViewById(R.id.textTwo).setOnClickListener(this);
        findViewById(R.id.textThree).setOnClickListener(this);
        findViewById(R.id.textFour).setOnClickListener(this);
        findViewById(R.id.textFive).setOnClickListener(this);
        findViewById(R.id.textSix).setOnClickListener(this);
        findViewById(R.id.textSeven).setOnClickListener(this);
        findViewById(R.id.textEight).setOnClickListener(this);
        findViewById(R.id.textNine).setOnClickListener(this);
        findViewById(R.id.imageDelete).setOnClickListener(this);
    }

    /**
     * PasswordActivity has four dots, so a length above four leaves the extra digits without a
     * dot, since dot updates skip indexes past dotViews.
     */
    public void setNumberPasswordCount(int i) {
        this.passwordLength = i;
    }

    /**
     * onClick casts the listener to TaggedHolder and its target to PasswordActivity, so any other
     * listener throws ClassCastException on the first tap.
     */
    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }
}
