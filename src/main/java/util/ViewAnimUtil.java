package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmelin.notepad.password.PasswordActivity;

import common.Prefs;
import i2.ActivityStack;

import notepad.security.SecurityLock;
import notepad.security.SecurityLockHolder;

/**
 * Password helpers: the stored PIN digest, the lock's access flag and the unlock screen.
 */
public final class ViewAnimUtil {
    private ViewAnimUtil() {
    }

    /** The stored PIN digest, or null when no PIN is set. */
    public static String getPassword() {
        String password = Prefs.getString("password_preferences", "encode_password", "");
        // An empty stored value counts as no PIN, so callers only test for null.
        return TextUtils.isEmpty(password) ? null : password;
    }

    public static String getStoredPassword() {
        return getPassword();
    }

    /** Turns the lock's access flag on or off; turning it on also starts watching the screen. */
    public static void setPasswordLock(boolean enabled) {
        // The flag is written first. Screen receivers are registered only when the check after the
        // write passes, and disabling never unregisters them here.
        Prefs.putBoolean("password_preferences", "password_access_flag", enabled);
        if (SecurityLock.isPasswordRequired()) {
            SecurityLockHolder.instance.registerScreenReceivers();
        }
    }

    public static void setPasswordEnabled(boolean enabled) {
        setPasswordLock(enabled);
    }

    public static void setPasswordFlag(boolean enabled) {
        setPasswordLock(enabled);
    }

    /** Starts the unlock screen (state 1) over the activity, unless it is already showing. */
    public static void showSecurityLock(Activity activity) {
        // The unlock screen never starts over itself.
        if (activity instanceof PasswordActivity) {
            return;
        }
        // An unlock screen that is already finishing does not count, so a new one still starts
        // while the old one closes.
        for (Object open : ActivityStack.activities) {
            if (open instanceof PasswordActivity && !((Activity) open).isFinishing()) {
                return;
            }
        }
        Intent intent = new Intent(activity, PasswordActivity.class);
        intent.putExtra("INTENT_EXTRA_STATE", 1);
        // SINGLE_TOP reuses an unlock screen already on top instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Passing 0, 0 drops the transition animation, so the lock covers the screen at once.
        activity.overridePendingTransition(0, 0);
    }

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no input method service is returned, the keyboard simply stays closed.
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
