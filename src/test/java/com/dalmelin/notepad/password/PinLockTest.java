package com.dalmelin.notepad.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import common.Encodings;
import common.Prefs;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.setting.SettingJobsTest;

import monitor.ActivityMonitor;
import notepad.security.SecurityLock;
import notepad.security.SecurityLockHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestBase;

/** The PIN: set, change, remove, forgot; the unlock screen; when the app locks. */
public class PinLockTest extends AppTestBase {
    /**
     * Indexed by digit value, so c - '0' maps '0'..'9' to 0..9. Any other character would index
     * out of range.
     */
    private static final int[] DIGITS = {R.id.textZero, R.id.textOne, R.id.textTwo, R.id.textThree, R.id.textFour,
            R.id.textFive, R.id.textSix, R.id.textSeven, R.id.textEight, R.id.textNine};

    private static void enter(PasswordActivity pw, String pin) {
        for (char c : pin.toCharArray()) {
            pw.numberView.findViewById(DIGITS[c - '0']).performClick();
        }
        // A full PIN is checked and the screen reacts only after this clock advance.
        advance(500);
    }

    private static Intent next() {
        return Shadows.shadowOf(NotepadApplication.instance).getNextStartedActivity();
    }

    /**
     * Kept so that unlock() can take the screen it opened through to destroy.
     */
    private static ActivityController<PasswordActivity> shown;

    /** The unlock screen the app asked for since the last call, or null. */
    private static PasswordActivity lockScreen() {
        Intent intent;
        Intent found = null;
        // Drains every started activity and keeps the last unlock screen. Later next() calls see
        // only what starts after this.
        while ((intent = next()) != null) {
            if (PasswordActivity.class.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        if (found == null) {
            return null;
        }
        // The unlock screen is state 1. The tests also use 0 for setting a PIN and 2 for changing
        // one.
        assertEquals(1, found.getIntExtra("INTENT_EXTRA_STATE", -1));
        shown = Robolectric.buildActivity(PasswordActivity.class, found).setup();
        return shown.get();
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        advance(500);
    }

    private static String pin() {
        // "" when no PIN is stored. Otherwise this holds the digest, never the digits.
        return Prefs.getString("password_preferences", "encode_password", "");
    }

    private static void unlock(String when) {
        PasswordActivity pw = lockScreen();
        assertTrue("the PIN is asked " + when, pw != null);
        enter(pw, "1234");
        assertTrue(pw.isFinishing());
        // Destroying the screen stops it from taking part in the lifecycle steps that follow.
        shown.pause().stop().destroy();
    }

    /** A PIN, the lock on and two questions (when pin), then the lock as a new process builds it (it outlives each test's app). */
    private static SecurityLock lockedProcess(boolean pin) {
        if (pin) {
            storePin();
        }
        return newProcessLock();
    }

    private static void storePin() {
        {
            Prefs.putString("password_preferences", "encode_password", Encodings.pinDigest("1234"));
            Prefs.putBoolean("password_preferences", "password_access_flag", true);
            // Questions and answers go to their own "SecureQuestion" file, encoded. commit writes
            // them before any lock reads them.
            NotepadApplication.instance.getSharedPreferences("SecureQuestion", 0).edit()
                    .putString("Question1", Encodings.encodeName("Pet?")).putString("Answer1", Encodings.encodeName("Rex"))
                    .putString("Question2", Encodings.encodeName("Town?")).putString("Answer2", Encodings.encodeName("Ely")).commit();
        }
    }

    private static SecurityLock newProcessLock() {
        SecurityLock lock = SecurityLockHolder.instance;
        // The lock is a singleton that outlives each test's app. Pending callbacks, listeners and
        // its EventBus subscription are dropped so nothing from an earlier test fires.
        lock.handler.removeCallbacksAndMessages(null);
        lock.listeners.clear();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(lock)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(lock);
        }
        // Flags are reset before the receivers are registered, so registration starts from the
        // unregistered state.
        lock.registered = lock.screenOff = lock.unlocked = false;
        // With a PIN the lock starts not running, which makes the first screen ask for it.
        lock.running = !SecurityLock.isPasswordRequired();
        if (!lock.running) {
            lock.registerScreenReceivers();
        }
        // Attaching again lets the monitor see the lifecycle of the activities built next.
        ActivityMonitor.INSTANCE.attach(NotepadApplication.instance);
        return lock;
    }

    @Test
    public void setPinTwiceThenQuestionsThenLockOn() {
        lockedProcess(false);
        SettingActivity settings = SettingJobsTest.openSettings();
        settings.findViewById(R.id.securityView).performClick();
        Intent intent = next();
        assertEquals(0, intent.getIntExtra("INTENT_EXTRA_STATE", -1));
        PasswordActivity pw = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        enter(pw, "1234");
        // A confirmation that differs from the first entry is rejected and stores nothing.
        enter(pw, "1243");
        assertEquals(pw.getString(R.string.error_password_match), pw.subtitleView.getText().toString());
        assertEquals("", pin());
        // Matching the first entry again stores the PIN. The mismatched "1243" did not replace it.
        enter(pw, "1234");
        assertEquals(Encodings.pinDigest("1234"), pin());
        clickDialog(R.id.rating_positive_btn);
        Intent questions = Shadows.shadowOf(pw).getNextStartedActivityForResult().intent;
        assertEquals(2, questions.getIntExtra("extra_function", -1));
        SecureQuestionActivity sq = Robolectric.buildActivity(SecureQuestionActivity.class, questions).setup().get();
        sq.question1Edit.setText("Pet?");
        sq.answer1Edit.setText("Rex");
        sq.question2Edit.setText("Town?");
        sq.findViewById(R.id.rating_positive_btn).performClick();
        // With one answer missing, nothing is saved and the screen stays.
        assertFalse("three fields are not enough", sq.isFinishing());
        assertEquals("", sq.prefs.getString("Question1", ""));
        sq.answer2Edit.setText("Ely");
        sq.findViewById(R.id.rating_positive_btn).performClick();
        clickDialog(2131296473);
        assertTrue(sq.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sq).getResultCode());
        assertEquals("Rex", Encodings.decodeName(sq.prefs.getString("Answer1", "")));
        // The questions screen's result is handed back by hand, as the test harness does not route
        // it.
        Shadows.shadowOf(pw).receiveResult(questions, Activity.RESULT_OK, null);
        assertFalse(Prefs.getBoolean("password_preferences", "password_access_flag", false));
        clickDialog(R.id.rating_positive_btn);
        assertTrue(pw.isFinishing());
        assertTrue("the lock is on", SecurityLock.isPasswordRequired());
    }

    @Test
    public void unlockScreenOpensOnRightPinShakesOnWrongAndBackTwiceClosesAll() {
        lockedProcess(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent("android.intent.action.AddNote").setClass(NotepadApplication.instance, HomeActivity.class)).setup().get();
        PasswordActivity pw = lockScreen();
        assertTrue("the start asks for the PIN", pw != null);
        enter(pw, "111");
        // The fourth digit completes the wrong PIN "1111". The red dots are checked before the
        // clock advance that ends the shake.
        pw.numberView.findViewById(R.id.textOne).performClick();
        assertEquals("a wrong PIN shakes red dots", 2131231142,
                Shadows.shadowOf(((android.widget.ImageView) pw.dotViews.get(0)).getDrawable()).getCreatedFromResId());
        advance(500);
        assertFalse(pw.isFinishing());
        // Home does not route its intent until the PIN is right.
        assertNull("home waits", next());
        enter(pw, "1234");
        assertTrue(pw.isFinishing());
        Intent routed = next();
        assertEquals("home routes its intent once unlocked", NoteDetailActivity.class.getName(), routed.getComponent().getClassName());

        PasswordActivity again = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(home, PasswordActivity.class).putExtra("INTENT_EXTRA_STATE", 1)).setup().get();
        again.onBackPressed();
        // 3100 ms is past the 3 s window, so the next back counts as a first back again.
        advance(3100);
        again.onBackPressed();
        assertFalse("a back after 3 s only warns again", again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue("back twice closes every activity", home.isFinishing());
    }

    @Test
    public void locksAfterScreenOffHomeKeyAndTwoMinutesButNotOnceAfterAPicker() {
        SecurityLock lock = lockedProcess(true);
        // Forced on so the session counts as already unlocked and the first screen opens with no
        // prompt.
        lock.running = true;
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        assertNull("unlocked: no prompt", lockScreen());
        NotepadApplication.instance.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Lets the broadcast be delivered to the lock's receiver.
        advance(100);
        screen.pause().stop().restart().resume();
        unlock("after the screen went off");
        screen.pause().stop();
        NotepadApplication.instance.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        advance(100);
        screen.restart().resume();
        unlock("after the home key");
        screen.pause().stop();
        advance(60_000);
        screen.restart().resume();
        assertNull("one minute away: still open", lockScreen());
        screen.pause().stop();
        // Each stop restarts the timing. 121 s is past two minutes, while the earlier 60 s was
        // not.
        advance(121_000);
        screen.restart().resume();
        unlock("after two minutes in the background");
        // Posted before leaving; the next return skips the prompt exactly once.
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.AttachmentOpenEvent());
        screen.pause().stop();
        advance(121_000);
        screen.restart().resume();
        assertNull("a file picker returning skips the prompt once", lockScreen());
        screen.pause().stop();
        advance(121_000);
        screen.restart().resume();
        unlock("only once");
    }

    @Test
    public void changeRemoveAndForgotPin() {
        lockedProcess(true).running = true;
        SettingActivity settings = SettingJobsTest.openSettings();
        settings.findViewById(R.id.passwordAccessView).performClick();
        assertFalse("the lock row turns the lock off", SecurityLock.isPasswordRequired());
        settings.findViewById(R.id.passwordAccessView).performClick();
        assertTrue(SecurityLock.isPasswordRequired());
        settings.findViewById(R.id.securityView).performClick();
        clickDialog(R.id.dialog_select_password_reset_btn);
        Intent change = next();
        assertEquals(2, change.getIntExtra("INTENT_EXTRA_STATE", -1));
        PasswordActivity pw = Robolectric.buildActivity(PasswordActivity.class, change).setup().get();
        enter(pw, "1111");
        // A wrong old PIN keeps the screen in state 2 until the right one is entered.
        assertEquals("the old PIN first", 2, pw.state);
        enter(pw, "1234");
        assertEquals(0, pw.state);
        enter(pw, "5678");
        enter(pw, "5678");
        assertEquals(Encodings.pinDigest("5678"), pin());

        PasswordActivity lockScreen = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(settings, PasswordActivity.class).putExtra("INTENT_EXTRA_STATE", 1)).setup().get();
        lockScreen.securityQuestionView.performClick();
        Intent forgot = Shadows.shadowOf(lockScreen).getNextStartedActivityForResult().intent;
        SecureQuestionActivity sq = Robolectric.buildActivity(SecureQuestionActivity.class, forgot).setup().get();
        assertEquals("Pet?", sq.question1Edit.getText().toString());
        sq.answer1Edit.setText("Rex");
        sq.answer2Edit.setText("York");
        sq.findViewById(R.id.rating_positive_btn).performClick();
        assertFalse("a wrong answer keeps the PIN", sq.isFinishing());
        sq.answer2Edit.setText("Ely");
        sq.findViewById(R.id.rating_positive_btn).performClick();
        assertTrue(sq.isFinishing());
        Shadows.shadowOf(lockScreen).receiveResult(forgot, Shadows.shadowOf(sq).getResultCode(), null);
        assertEquals("forgot PIN clears it", "", pin());
        clickDialog(R.id.rating_positive_btn);
        assertTrue(lockScreen.isFinishing());

        // Stored again because the forgot flow cleared it.
        storePin();
        settings.findViewById(R.id.securityView).performClick();
        clickDialog(R.id.dialog_select_password_cancel_btn);
        clickDialog(R.id.dialog_submit_secure);
        assertEquals("removed", "", pin());
        assertFalse(SecurityLock.isPasswordRequired());
        // The "x" default comes back only if the key is gone. "" shows removal writes empty values
        // instead of deleting the keys.
        assertEquals("", settings.getSharedPreferences("SecureQuestion", 0).getString("Answer1", "x"));
        // Rebuilds the lock as a new process would, now with no PIN.
        lockedProcess(false);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull("no lock screen at the next start", lockScreen());
    }
}
