/*
 * Hosts the note-list home screen and routes the app's entry points. On create and on each new
 * intent it either registers with the security lock and shows it, or dispatches the launch intent:
 * it logs where Home was opened from, then opens a note editor or the camera, voice, checklist,
 * backup or settings screen. It is registered on the EventBus from onCreate until onDestroy, and
 * every handler runs on the main thread, reacting to filter, search, theme, language, settings, ad
 * and note-save events. After a save it tries a fixed chain of follow-ups and stops at the first
 * one shown: rate alert, questionnaire, interstitial, subscription promo, widget promo, settings
 * tip. If none of these is shown, feedback and notification dialogs may follow. Shown-once flags,
 * counters and timestamps in Prefs limit how often these prompts appear across launches.
 */
package com.dalmelin.notepad.home;

import app.home.handlers.HomeActionRunnable;
import app.home.handlers.DeferredCall;
import app.home.handlers.HomeHolder;
import app.home.handlers.HomeClickHandler;
import app.home.handlers.HomeClickListener;
import common.AppState;
import common.Prefs;
import handlers.QuitDialogCallback;
import app.home.handlers.PermissionDialogListener;
import app.home.handlers.DialogDismissListener;

import app.messaging.NoteDetailSelectionListener;

import permission.NotificationChecker;
import permission.PermissionHelper;

import notelist.NoteListFragment;

import adloading.ChangeHelper;
import adstate.AdHolder;

import analytics.Analytics;
import theme.ThemeHelper;
import tracking.ActivityRecorder;
import remoteconfig.RemoteConfig;
import configvalues.ConfigStore;
import configvalues.ConfigValueReader;
import common.AppPrefs;
import repository.NoteRepository;
import util.ViewAnimUtil;
import executor.BackgroundExecutor;
import callbacks.ActivityCallback;
import notepad.security.SecurityLock;
import notepad.security.SecurityLockHolder;
import dialog.ActionDialog;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.home.dialog.QuitDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.views.ThemeChangeAlphaConstraint;
import com.dalmelin.notepad.views.ThemeImageView;
import com.dalmelin.notepad.widget.AddWidgetActivity;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.DetailExitEvent;
import events.NotesLoadedEvent;
import events.NoteSavedEvent;
import events.NotesChangedEvent;
import events.SearchClosedEvent;
import events.SettingsChangedEvent;
import events.ThemeChangedEvent;
import events.FilterEvent;
import events.LanguageChangedEvent;
import events.NoteCreatedActionEvent;
import events.NoteUpdatedActionEvent;
import events.SaveActionEvent;
import events.SpeechSavedActionEvent;

public class HomeActivity extends BaseActivity {
    /**
     * Request code for the POST_NOTIFICATIONS request made in onCreate; onRequestPermissionsResult
     * acts on this code and ignores every other.
     */
    private static final int REQUEST_NOTIFICATIONS = 10000;
    /**
     * Key in the "education_file" preferences marking that the empty-list tip was scheduled; once
     * it is true, NotesLoadedEvent never schedules the tip again.
     */
    private static final String KEY_ADD_NOTE_SHOWED = "key_add_note_showed";
    /**
     * Static, so it outlives a single instance. onCreate stores the first intent here, and on a
     * restore it handles this stored intent instead of getIntent(). onNewIntent replaces it.
     */
    public static Intent launchIntent;
    /**
     * Gates one NoteSavedEvent pass: when it is false, that pass shows nothing at all, not even
     * the toast, and the flag is set back to true.
     */
    public boolean allowSaveTips = true;
    public boolean autoBackupExceptionFlag;
    public View bottomBar;
    /**
     * Set to null whenever notes are reloaded in the background, both from activity results and
     * from NotesChangedEvent.
     */
    public ArrayList<Note> cachedItems = null;
    public View contentView;
    public ViewStub emptyStub;
    public AdsInterruptService adsInterruptService;
    public View addButton;
    public NoteDetailSelectionListener educationTip;
    public View overlayView;
    /**
     * Most recent holder from ChangeHelper.obtainAd. It is replaced on every save, detail exit and
     * action event, and it is null when no ad was available.
     */
    public AdHolder pendingAd;
    public NoteListFragment noteListFragment;
    public EditText searchText;
    public boolean settingsInHome;
    public ThemeChangeAlphaConstraint themeConstraint;
    public ThemeImageView themeImage;
    /**
     * Bound to the main looper, so posted and delayed prompts run on the UI thread; onDestroy
     * drops every pending post.
     */
    public final Handler uiHandler;
    /**
     * Posted once, at the end of onCreate.
     */
    public final HomeActionRunnable startupTask = new HomeActionRunnable(this, 2);
    /**
     * Added to the security lock's listener list in handleLaunchIntent and removed from it in
     * onDestroy.
     */
    public final HomeHolder securityLockListener = new HomeHolder(this);

    /**
     * Labels sent by dispatchJumpFrom as the HomeViewedFromWhere parameter of HomeUIEntered.
     * HOME_VIEWED_FROM_ALL is logged for every non-null intent, before any specific label.
     */
    private static final String HOME_VIEWED_FROM_WIDGET_LIST = "WidgetItemList";

    private static final String HOME_VIEWED_FROM_WIDGET_ADD = "WidgetAddClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_ADD = "ToggleAddClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_HOME = "ToggleHomeClicked";

    private static final String HOME_VIEWED_FROM_USER_TIP = "UserTipClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_SETTING = "ToggleSettingClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_CHECK_LIST = "ToggleCheckListClicked";

    private static final String HOME_VIEWED_FROM_WIDGET_CAMERA = "WidgetCameraClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_CAMERA = "ToggleCameraClicked";

    private static final String HOME_VIEWED_FROM_TOGGLE_RECORD = "ToggleRecordClicked";

    private static final String HOME_VIEWED_FROM_WIDGET_HOME = "WidgetHomeClicked";

    private static final String HOME_VIEWED_FROM_ALL = "All";

    public HomeActivity() {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Newlines are stripped before posting, so "a\nb" arrives as "ab". A null string posts
     * nothing. Action 6 is the one the filter event handler here ignores.
     */
    public static void postNoteContent(String str) {
        if (str == null) {
            return;
        }
        // Only "\n" is removed, so a "\r\n" ending leaves the "\r": "a\r\nb" posts "a\rb".
        String content = Pattern.compile("\n").matcher(str).replaceAll("");
        FilterEvent event = new FilterEvent(null, 6);
        event.query = content;
        EventBus.getDefault().post(event);
    }

    /**
     * Shared by the created, updated, save and speech-saved action events. If an ad holder is
     * obtained, its interstitial is shown together with the resId toast. Otherwise a rate alert is
     * tried, and the toast appears at once only when no alert was scheduled; when an alert is
     * scheduled, resId is passed to the delayed call instead.
     */
    public final void showActionAd(int resId) {
        Analytics.logEvent("ActionAlertShouldShowAds");
        // Drops the previous holder before asking for a new one, so a failed lookup leaves
        // pendingAd null.
        if (this.pendingAd != null) {
            this.pendingAd = null;
        }
        this.pendingAd = ChangeHelper.obtainAd(this);
        AdHolder adHolder = this.pendingAd;
        if (adHolder != null) {
            if (adHolder.interstitialAd != null) {
                adHolder.interstitialAd.show(this);
            }
            // The toast shows even when the holder carries no interstitial.
            Toast.makeText(getApplicationContext(), getString(resId), Toast.LENGTH_SHORT).show();
            Analytics.logEvent("ActionInterstitialAdsShowed");
            return;
        }
        if (!maybeShowRateAlert(resId)) {
            Toast.makeText(getApplicationContext(), getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the show time first; the save handler reads it to keep at least a week between
     * feedback dialogs. It reuses the session-timeout layout with feedback texts, and the yes and
     * no buttons get PermissionDialogListener modes 2 and 3 on the same dialog.
     */
    public final void showFeedbackDialog() {
        Prefs.putLong("note_home", "home_feedback_dialog_showed_time", System.currentTimeMillis());
        ActionDialog dialog = new ActionDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_session_timeout, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.notebook_feedback);
        TextView mCancelTextView = view.findViewById(R.id.dialog_cancel);
        mCancelTextView.setText(R.string.home_setting_feedback_no);
        TextView mOkTextView = view.findViewById(R.id.dialog_ok);
        mOkTextView.setText(R.string.home_setting_feedback_yes);
        mOkTextView.setOnClickListener(new PermissionDialogListener(this, dialog, 2));
        mCancelTextView.setOnClickListener(new PermissionDialogListener(this, dialog, 3));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns true only when a rate alert was scheduled, and every gate must pass. The locale
     * country must not be "ID" and mcc must not be 510. Neither the have_jump_to_google_play flag
     * nor the have_rate flag may be set. At least 86,400,000 ms (one day) must have passed since
     * the last alert, and fewer than two alerts may have been shown. Example: a count of 1 with
     * the last alert 25 hours ago returns true and stores count 2; after that the call always
     * returns false.
     */
    public final boolean maybeShowRateAlert(int resId) {
        boolean ret = false;
        Configuration configuration = getResources().getConfiguration();
        boolean inIndonesia = "ID".equals(configuration.locale.getCountry());
        if (!inIndonesia && 510 != configuration.mcc) {
            if (!Prefs.getBoolean("note_home", "note_home_have_jump_to_google_play", false)
                    && !Prefs.getBoolean("note_home", "note_home_have_rate", false)) {
                long nowTimestamp = System.currentTimeMillis();
                long lastShowRateAlertTime = Prefs.getLong("note_home", "note_home_show_rate_alert_time", 0L);
                // A stored time of 0, meaning no alert has been shown yet, passes at once.
                if (nowTimestamp - lastShowRateAlertTime >= 86400000L) {
                    int showTimes = Prefs.getInt(0, "note_home", "note_show_rate_alert_count");
                    if (showTimes < 2) {
                        ret = true;
                        // The count and time are stored before the delayed call runs, so a second
                        // call within the same day already fails the time check.
                        Prefs.putInt(showTimes + 1, "note_home", "note_show_rate_alert_count");
                        Prefs.putLong("note_home", "note_home_show_rate_alert_time", System.currentTimeMillis());
                        // resId goes to the call that runs 375 ms later, not to a toast here.
                        uiHandler.postDelayed(new DeferredCall(this, resId, 0), 375L);
                    }
                }
            }
        }
        return ret;
    }

    public final void openNewPhotoNote() {
        // adsInterruptService is filled by the generated syringe's inject and must be non-null by
        // the time this runs.
        adsInterruptService.showInterrupt();
        Intent newIntent = new Intent(HomeActivity.this, NoteDetailActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        newIntent.setAction("ACTION_ADD_A_PHOTO");
        // The detail screen is opened with action ACTION_ADD_A_PHOTO and a new empty Note, and its
        // default transition is turned off.
        newIntent.putExtra("extra_note", (Parcelable) new Note());
        startActivity(newIntent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes drop the cached list and reload it on the background executor;
        // results for any other code go straight to super.
        if (requestCode == 10010 || requestCode == 10086) {
            cachedItems = null;
            BackgroundExecutor.execute(new HomeActionRunnable(this, 7));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // 0 is View.VISIBLE. While the search overlay is showing, Back closes search; otherwise,
        // including before the overlay exists, QuitDialog asks whether to quit.
        if (overlayView == null || overlayView.getVisibility() != 0) {
            QuitDialogCallback confirmListener = new QuitDialogCallback(this, 0);

            QuitDialog dialog = new QuitDialog(this, confirmListener);
            dialog.show();
            return;
        }
        closeSearch();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Theme setup and the dark-mode log run before super.onCreate and before any view is
        // inflated.
        ThemeHelper.applyTheme(this);
        if (AppState.isDarkMode(this)) {
            Analytics.logEvent("DarkMode");
        } else {
            Analytics.logEvent("NotDarkMode");
        }
        // first_open defaults to true, so AppFirstOpen is logged only on the first create, after
        // which the flag is cleared.
        if (Prefs.getBoolean("PREF_FILE_HOME", "first_open", true)) {
            Prefs.putBoolean("PREF_FILE_HOME", "first_open", false);
            Analytics.logEvent("AppFirstOpen");
        }
        super.onCreate(savedInstanceState);
        ActivityRecorder.getInstance();
        ActivityRecorder.record(this);
        setContentView(R.layout.activity_home_test);
        themeConstraint = findViewById(R.id.root_layout);
        contentView = findViewById(R.id.coll);
        bottomBar = findViewById(R.id.bottom_bar);
        findViewById(R.id.search).setOnClickListener(new HomeClickHandler(this, 5));
        findViewById(R.id.close_search).setOnClickListener(new HomeClickHandler(this, 6));
        addButton = findViewById(R.id.add_note);
        addButton.setOnClickListener(new HomeClickHandler(this, 7));
        ImageView imageView = findViewById(R.id.select_style);
        // KEY_IS_GRID defaults to true, which gives the list icon; a stored false shows the grid
        // icon instead.
        if (!Prefs.getBoolean("Content_Utils", "KEY_IS_GRID", true)) {
            imageView.setImageDrawable(getDrawable(R.drawable.ic_new_grid));
        } else {
            imageView.setImageDrawable(getDrawable(R.drawable.ic_save_detail_list));
        }
        imageView.setOnClickListener(new HomeClickListener(0, this, imageView));
        View settingButton = findViewById(R.id.setting);
        settingButton.setOnClickListener(new HomeClickHandler(this, 0));
        bottomBar.setOnClickListener(new HomeClickHandler(this, 1));
        // The local setting wins and the remote SettingInHome flag is only its default.
        // onEvent(SettingsChangedEvent) and setHeaderVisibility both depend on this value.
        settingsInHome = Prefs.getBoolean("note_settings_preferences", "settings_in_home",
                RemoteConfig.getInstance().getBoolean("SettingInHome"));
        View premium = findViewById(R.id.premium);
        premium.setOnClickListener(new HomeClickHandler(this, 2));
        View badgeView = findViewById(R.id.badge_view);
        TextView badgeTV = findViewById(R.id.badge_tv);
        // Calendar field 5 is DAY_OF_MONTH. The badge gets the date text, but both badge views are
        // then hidden, here and in every other place in this class that touches them.
        badgeTV.setText(String.valueOf(Calendar.getInstance().get(5)));
        badgeView.setVisibility(View.GONE);
        badgeTV.setVisibility(View.GONE);

        if (settingsInHome) {
            settingButton.setVisibility(View.VISIBLE);
        } else {
            settingButton.setVisibility(View.GONE);
        }

        themeImage = findViewById(R.id.iv_theme);
        themeImage.setOnClickListener(new HomeClickHandler(this, 3));
        emptyStub = findViewById(R.id.no_notes);
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already attached under node_list, as after recreation; a new
        // NoteListFragment is created for that container only when none is found.
        noteListFragment = ((NoteListFragment) fm.findFragmentById(R.id.node_list));
        if (noteListFragment == null) {
            noteListFragment = new NoteListFragment();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            transaction.e(R.id.node_list, noteListFragment, "note_list_fragment", 2);
            transaction.d(false);
        }
        // Registered here and unregistered in onDestroy; every onEvent handler below runs on the
        // main thread.
        EventBus.getDefault().register(this);
        // A fresh start handles getIntent() and then remembers it. A restore handles the
        // remembered launchIntent instead, whose jump extra was already removed if it was
        // dispatched before, so navigation is not repeated.
        if (savedInstanceState == null) {
            handleLaunchIntent(getIntent());
            launchIntent = getIntent();
        } else {
            handleLaunchIntent(launchIntent);
        }
        uiHandler.post(startupTask);
        // Requests POST_NOTIFICATIONS from here at most once: on API 33+, only when notifications
        // are off and the shared counter is still 0. The counter it raises is the same one the
        // save handler multiplies to space out its notification dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && Prefs.getInt(0, "note_home", "home_notification_switch_showed_count") == 0
                && !new NotificationChecker(this).areNotificationsEnabled()) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, REQUEST_NOTIFICATIONS);
            Prefs.putInt(Prefs.getInt(0, "note_home", "home_notification_switch_showed_count") + 1,
                    "note_home", "home_notification_switch_showed_count");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears every pending post, including the startup task, the delayed tips and the rate
        // call, so none of them runs against a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        SecurityLockHolder.instance.removeListener(this.securityLockListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsChangedEvent event) {
        // Uses the same lookup as onCreate, so a change to the setting or to its remote default
        // shows or hides the setting button without recreating the activity; the badges stay
        // hidden.
        settingsInHome = Prefs.getBoolean("note_settings_preferences", "settings_in_home",
                RemoteConfig.getInstance().getBoolean("SettingInHome"));
        if (settingsInHome) {
            findViewById(R.id.setting).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.setting).setVisibility(View.GONE);
        }
        findViewById(R.id.badge_view).setVisibility(View.GONE);
        findViewById(R.id.badge_tv).setVisibility(View.GONE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent, and launchIntent is updated
        // too, so a restore handles it rather than the old one.
        setIntent(intent);
        launchIntent = intent;
        handleLaunchIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // educationTip exists only after the empty-list tip has been scheduled.
        if (educationTip != null) {
            educationTip.m();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the notification request gets a follow-up, run on the background executor whatever
        // the user answered.
        if (requestCode != REQUEST_NOTIFICATIONS) {
            return;
        }
        BackgroundExecutor.execute(new ActivityCallback(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logEvent("HomeViewed");
        // Every resume stores the current time and adds one to the stored view count, so 4 becomes
        // 5.
        Prefs.putLong("PREF_FILE_HOME", "PREF_KEY_HOME_LAST_VIEWED_TIME", System.currentTimeMillis());
        Prefs.putInt(Prefs.getInt(0, "PREF_FILE_HOME", "PREF_KEY_HOME_VIEWED_COUNT") + 1,
                "PREF_FILE_HOME", "PREF_KEY_HOME_VIEWED_COUNT");

        // Posted rather than run inline, so this work runs after onResume returns.
        uiHandler.post(new HomeActionRunnable(this, 1));
    }

    /**
     * When the lock's running flag is false, this activity's listener is added while holding the
     * lock's monitor and the lock screen is shown; the intent is not dispatched here in that case.
     * When the flag is true, the intent is dispatched at once. The auto-backup flag is read either
     * way, and a null intent leaves it unchanged.
     */
    public final void handleLaunchIntent(final Intent intent) {
        SecurityLock securityLock = SecurityLockHolder.instance;
        if (!securityLock.running) {
            HomeHolder listener = this.securityLockListener;
            synchronized (securityLock) {
                securityLock.listeners.add(listener);
            }
            ViewAnimUtil.showSecurityLock(this);
            Analytics.logEvent("SecurityLockShowed");
        } else {
            dispatchJumpFrom(intent);
        }
        if (intent != null) {
            this.autoBackupExceptionFlag = intent.getBooleanExtra("extra_auto_backup_exception_notification", false);
        }
    }

    /**
     * Does nothing for a null intent. The shortcut actions NoteList, AddNote and NoteCamera are
     * checked first and return before the jump-from extra is read. Otherwise
     * EXTRA_KEY_JUMP_FROM_WHERE drives two switches: the first logs the source and picks a tip
     * notification to cancel, and the second navigates.
     */
    public final void dispatchJumpFrom(Intent intent) {
        if (intent != null) {
            Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_ALL);
            // NoteList only logs its source and opens nothing, since the list is this screen.
            if ("android.intent.action.NoteList".equals(intent.getAction())) {
                Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutNoteList");
                Analytics.logEvent("ShortcutNoteList");
                return;
            }

            if ("android.intent.action.AddNote".equals(intent.getAction())) {
                Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutAddNote");
                Analytics.logEvent("ShortcutAddNote");
                startNoteEditor(new Note(), false, new Intent(this, NoteDetailActivity.class));
                return;
            }

            if ("android.intent.action.NoteCamera".equals(intent.getAction())) {
                Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutCamera");
                Analytics.logEvent("ShortcutCamera");
                openNewPhotoNote();
                return;
            }

            // A missing or empty extra skips both switches and leaves the intent untouched.
            String HOME_VIEWED_FROM = intent.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
            if (!TextUtils.isEmpty(HOME_VIEWED_FROM)) {
                // Stays 0 unless a user-tip case sets an id, and 0 cancels nothing.
                int notificationID = 0;

                switch (HOME_VIEWED_FROM) {
                    case "INTENT_EXTRA_NOTIFICATION_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "NoteReminder");
                        break;
                    case "INTENT_EXTRA_TOGGLE_HOME_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_HOME);
                        break;
                    case "INTENT_EXTRA_TOGGLE_ADD_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_ADD);
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_DEFAULT":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserDefaultTip");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipDefaultClicked");
                        notificationID = 10010;
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_COUNT":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipNoteCount");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipNoteCountClicked");
                        notificationID = 10011;
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TODO_LIST":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipTodoList");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipTodoListClicked");
                        notificationID = 10013;
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_REMINDER_COUNT":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipReminderCount");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipReminderCountClicked");
                        notificationID = 10012;
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TRASH":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipTrash");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipTrashClicked");
                        notificationID = 10014;
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_BACKUP":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipBackUp");
                        Analytics.logEvent(HOME_VIEWED_FROM_USER_TIP);
                        Analytics.logEvent("UserTipBackupClick");
                        notificationID = 10015;
                        break;
                    case "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_WIDGET_LIST);
                        break;
                    case "INTENT_EXTRA_WIDGET_ADD_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_WIDGET_ADD);
                        break;
                    case "INTENT_EXTRA_WIDGET_HOME_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_WIDGET_HOME);
                        break;
                    case "INTENT_EXTRA_WIDGET_CAMERA_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_WIDGET_CAMERA);
                        break;
                    case "INTENT_EXTRA_TOGGLE_SETTING_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_SETTING);
                        break;
                    case "INTENT_EXTRA_TOGGLE_CHECK_LIST_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_CHECK_LIST);
                        break;
                    case "INTENT_EXTRA_TOGGLE_CAMERA_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_CAMERA);
                        break;
                    case "INTENT_EXTRA_TOGGLE_RECORD_CLICK":
                        Analytics.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", HOME_VIEWED_FROM_TOGGLE_RECORD);
                        break;
                    default:
                        break;
                }

                // Cancels the tapped tip notification by the id chosen above. Any failure is
                // printed and ignored, so navigation still runs.
                if (notificationID > 0) {
                    try {
                        NotificationManager nm = (NotificationManager) NotepadApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (nm != null) {
                            nm.cancel(notificationID);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Note note;
                // This switch performs the navigation. Some keys here (checklist, voice, settings and
                // 2x2 widget) have no source label in the switch above.
                switch (HOME_VIEWED_FROM) {
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TODO_LIST":
                        uiHandler.post(new HomeActionRunnable(this, 5));
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_CLICK":
                    case "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK":
                        // The tapped note arrives as extra_note, and startNoteEditor sends a copy
                        // of it to the editor.
                        note = intent.getParcelableExtra("extra_note");
                        startNoteEditor(note, false, new Intent(this, NoteDetailActivity.class));
                        break;
                    case "INTENT_EXTRA_WIDGET_CHECKLIST_CLICK":
                    case "INTENT_EXTRA_TOGGLE_CHECK_LIST_CLICK":
                        // Opens the editor straight away with ACTION_ADD_A_CHECKLIST, without the
                        // interrupt call that photo and voice notes make first.
                        Intent addCheckListIntent = new Intent(this, NoteDetailActivity.class);
                        addCheckListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        addCheckListIntent.setAction("ACTION_ADD_A_CHECKLIST");
                        addCheckListIntent.putExtra("extra_note", (Parcelable) new Note());
                        startActivity(addCheckListIntent);
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TRASH":
                        uiHandler.post(new HomeActionRunnable(this, 6));
                        break;
                    case "INTENT_EXTRA_TOGGLE_ADD_CLICK":
                    case "INTENT_EXTRA_WIDGET_ADD_CLICK":
                        startNoteEditor(new Note(), false, new Intent(this, NoteDetailActivity.class));
                        break;
                    case "INTENT_EXTRA_NOTIFICATION_USER_TIP_BACKUP":
                        startActivity(new Intent(this, BackupActivity.class));
                        break;
                    case "INTENT_EXTRA_TOGGLE_CAMERA_CLICK":
                    case "INTENT_EXTRA_WIDGET_CAMERA_CLICK":
                        openNewPhotoNote();
                        break;
                    case "INTENT_EXTRA_TOGGLE_RECORD_CLICK":
                    // Same steps as openNewPhotoNote, but with ACTION_ADD_A_VOICE.
                    case "INTENT_EXTRA_WIDGET_VOICE_CLICK":
                        adsInterruptService.showInterrupt();
                        Intent addVoiceIntent = new Intent(this, NoteDetailActivity.class);
                        addVoiceIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        addVoiceIntent.setAction("ACTION_ADD_A_VOICE");
                        addVoiceIntent.putExtra("extra_note", (Parcelable) new Note());
                        startActivity(addVoiceIntent);
                        break;
                    case "INTENT_EXTRA_TOGGLE_SETTING_CLICK":
                    case "INTENT_EXTRA_WIDGET_SETTING_CLICK":
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    // Forwards the widget id, or -1 when it is absent, and sets FromDesktopWidget,
                    // so the editor gets both alongside the copied note.
                    case "INTENT_EXTRA_WIDGET_2x2_CLICK":
                        Note widgetNote = intent.getParcelableExtra("extra_note");
                        Intent widgetIntent = new Intent(this, NoteDetailActivity.class);
                        widgetIntent.putExtra("appWidgetId", intent.getIntExtra("appWidgetId", -1));
                        widgetIntent.putExtra("FromDesktopWidget", true);
                        startNoteEditor(widgetNote, false, widgetIntent);
                        break;
                    default:
                        break;
                }
                // Removing the key means a later pass over this same Intent object, such as
                // launchIntent after a restore, neither logs a source nor navigates again.
                intent.removeExtra("EXTRA_KEY_JUMP_FROM_WHERE");
            }
        }
    }

    /**
     * Passes only id, content, checklist flag and category in a fresh Note, never the caller's object. With isEdit
     * false, the default activity animation is turned off and the detail screen is asked to run
     * its own.
     */
    public final void startNoteEditor(final Note note, final boolean isEdit, Intent intent) {
        // Every caller in this class passes false, so the no-animation flag and
        // EXTRA_NEED_ANIMATION are always set.
        if (!isEdit) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("EXTRA_NEED_ANIMATION", true);
        }

        // note must be non-null, since its id and fields are read directly.
        Note copy = new Note();
        copy.id = note.id;
        copy.setContent(note.getContent());
        copy.checklist = note.isChecklist();
        copy.setCategory(note.getCategory());

        intent.putExtra("extra_note", (Parcelable) copy);
        startActivity(intent);
    }

    /**
     * Reverses the search state. It restores the header, hides the keyboard if a search field was
     * set up, hides the overlay and shows the list container, then posts SearchClosedEvent for
     * other subscribers.
     */
    public final void closeSearch() {
        setHeaderVisibility(View.VISIBLE);
        if (searchText != null) {
            keyboard.KeyboardUtil.hideKeyboard(searchText);
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }

        contentView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new SearchClosedEvent());
    }

    /**
     * Shows or hides the header row and the bottom bar together. The setting button follows
     * visibility only when settingsInHome is true, and the badge views are always hidden. VISIBLE
     * gives the bottom area the dark material colour; any other value sets bottomColor to 0 and
     * redraws the background from the view's context.
     */
    public final void setHeaderVisibility(int visibility) {
        findViewById(R.id.date).setVisibility(visibility);
        findViewById(R.id.iv_theme).setVisibility(visibility);
        findViewById(R.id.premium).setVisibility(visibility);

        if (settingsInHome) {
            findViewById(R.id.setting).setVisibility(visibility);
        } else {
            findViewById(R.id.setting).setVisibility(View.GONE);
        }

        findViewById(R.id.badge_view).setVisibility(View.GONE);
        findViewById(R.id.badge_tv).setVisibility(View.GONE);

        bottomBar.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            themeConstraint.setBottomColor(getColor(R.color.background_material_dark));
        } else {
            themeConstraint.bottomColor = 0;
            themeConstraint.updateBackground(themeConstraint.getContext());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEvent event) {
        // Every type other than 6 first hides the add button and turns the theme image tint on.
        // Type 3 then shows the button again, and type 5 turns the tint off. Example: type 5
        // leaves a hidden button and an untinted image.
        int action = event.type;
        if (action != 6) {
            addButton.setVisibility(View.GONE);

            themeImage.tintEnabled = true;
            switch (action) {
                case 3:
                    addButton.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    themeImage.tintEnabled = false;
                    break;
                default:
                    break;
            }

            // A null icon keeps the current image.
            Drawable drawable = event.icon;
            if (drawable != null) {
                themeImage.setImageDrawable(drawable);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NotesLoadedEvent event) {
        // Only an empty list can trigger the add-note tip, and only once. The flag is written as
        // soon as the tip is scheduled, not when it appears, so a tip dropped when onDestroy
        // clears the handler is never retried.
        if (event.notes.isEmpty()) {
            SharedPreferences sharedPreferences = getSharedPreferences("education_file", Context.MODE_PRIVATE);
            boolean isChecklistTipShowed = sharedPreferences.getBoolean(KEY_ADD_NOTE_SHOWED, false);
            if (!isChecklistTipShowed) {
                educationTip = new NoteDetailSelectionListener(21, false);
                uiHandler.postDelayed(new HomeActionRunnable(this, 0), 375L);
                getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean(KEY_ADD_NOTE_SHOWED, true).apply();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotesChangedEvent event) {
        // Clears the cache, then reloads on the background executor.
        cachedItems = null;
        BackgroundExecutor.execute(new HomeActionRunnable(this, 3));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThemeChangedEvent event) {
        // Recreating the activity runs onCreate again, and with it ThemeHelper.applyTheme.
        recreate();
    }

    /** A language chosen in the picker applies at once: the screen is built again in it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageChangedEvent event) {
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailExitEvent event) {
        // Same ad step as after a save, but with no toast and no fallback when no ad is available.
        Analytics.logEvent("DetailExit");
        if (pendingAd != null) {
            pendingAd = null;
        }
        pendingAd = ChangeHelper.obtainAd(this);
        if (pendingAd != null) {
            if (pendingAd.interstitialAd != null) {
                pendingAd.interstitialAd.show(this);
            }
            Analytics.logEvent("DetailExitAdsShowed");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteCreatedActionEvent event) {
        // The four action events differ only in the message passed to showActionAd.
        showActionAd(R.string.create_new_note);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteUpdatedActionEvent event) {
        showActionAd(R.string.update_keep);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveActionEvent event) {
        showActionAd(R.string.note_saved);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeechSavedActionEvent event) {
        showActionAd(R.string.speech_saved);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NoteSavedEvent event) {
        // Skipped once the activity is finishing or destroyed, because every branch below touches
        // UI.
        if (!isFinishing() && !isDestroyed()) {
            Analytics.logEvent("NoteSavedFromDetail");
            if (noteListFragment != null) {
                noteListFragment.shouldReload = false;
            }

            // A false flag swallows this one event's follow-ups and resets itself for the next
            // save.
            if (!allowSaveTips) {
                allowSaveTips = true;
                return;
            }

            // From here on, each step that shows something returns, so only the first eligible
            // prompt in the chain appears. When the rate alert is scheduled, save_successfully
            // goes to its delayed call instead of being toasted here.
            if (maybeShowRateAlert(R.string.save_successfully)) {
                Analytics.logEvent("NoteSavedShowRateAlert");
                return;
            }

            Intent intent;
            // The questionnaire needs the remote flag, more than two days since first install and
            // the showed flag unset. It is scheduled 375 ms later, and no toast is shown in this
            // case.
            if (RemoteConfig.getInstance().getBoolean("DisappointmentQuestionnaire")
                    && (System.currentTimeMillis() - AppState.getFirstInstallTime(this) > DateUtils.DAY_IN_MILLIS * 2)
                    && !Prefs.getBoolean("note_home", "home_disappointment_questionnaire_showed", false)) {
                uiHandler.postDelayed(new HomeActionRunnable(this, 4), 375L);
                return;
            }

            // The toast shows before the ad lookup, so it comes before the interstitial and before
            // every later prompt.
            Toast.makeText(getApplicationContext(), getString(R.string.save_successfully), Toast.LENGTH_SHORT).show();

            // 保存完笔记后展示Interstitial
            if (pendingAd != null) {
                pendingAd = null;
            }
            Analytics.logEvent("NoteSavedShouldShowInterstitial");
            // An obtained holder ends the chain even when its interstitialAd is null.
            pendingAd = ChangeHelper.obtainAd(this);
            if (pendingAd != null) {
                if (pendingAd.interstitialAd != null) {
                    pendingAd.interstitialAd.show(this);
                }
                Analytics.logEvent("NoteSavedInterstitialShowed");
                return;
            }

            // Subscription promo: show n needs more than n × 2 days (172,800 s each) since first
            // install. With a limit of 3.0, shows 0, 1 and 2 wait for more than 0, 2 and 4 days,
            // after which the count reaches the limit and the promo stops.
            int iabPromoteCount = Prefs.getInt(0, "note_home", "home_iab_promote_count");
            // The activated value wins; the default value is the fallback
            ConfigValueReader configHandler = RemoteConfig.getInstance().valueReader;
            ConfigStore activatedCache = configHandler.activeStore;
            Double activatedValue = ConfigValueReader.readDouble(activatedCache, "PromoteIABLimitCount");
            double limit;
            if (activatedValue != null) {
                // Usage is reported only when the activated value is used.
                configHandler.notifyUsage("PromoteIABLimitCount", activatedCache.getContainer());
                limit = activatedValue;
            } else {
                Double defaultValue = ConfigValueReader.readDouble(configHandler.defaultStore, "PromoteIABLimitCount");
                // With neither value present the limit is 0.0, so the count check below fails and
                // no promo appears.
                limit = defaultValue != null ? defaultValue.doubleValue() : 0.0;
            }
            // The cast truncates the limit, so 2.9 allows only counts 0 and 1.
            if (iabPromoteCount < (int) limit) {
                SharedPreferences billingPrefs = AppPrefs.getInstance().sp;
                // Also needs product_detail_support, no stored purchases and an active network
                // with internet capability. If any of these fails, the chain falls through to the
                // widget promo without counting a show.
                if (billingPrefs.getBoolean("product_detail_support", false)
                        && AppPrefs.getInstance().getPurchases().isEmpty()
                        && System.currentTimeMillis() - AppState.getFirstInstallTime(this) > 172800 * iabPromoteCount * 1000L) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            intent = new Intent(this, SubscriptionActivity.class);
                            intent.putExtra("from_home_promote", true);
                            startActivity(intent);
                            Prefs.putInt(iabPromoteCount + 1, "note_home", "home_iab_promote_count");
                            Analytics.logEvent("NoteSavedIABPromoteShowed");
                            return;
                        }
                    }
                }
            }

            // The widget promo is shown at most once, guarded by PREF_KEY_WIDGET_TIP_SHOWED.
            if (NoteRepository.hasWidgets()
                    && !Prefs.getBoolean("WidgetHelper", "PREF_KEY_WIDGET_TIP_SHOWED", false)) {
                intent = new Intent(this, AddWidgetActivity.class);
                intent.putExtra("from_home_promote", true);
                startActivity(intent);
                Prefs.putBoolean("WidgetHelper", "PREF_KEY_WIDGET_TIP_SHOWED", true);
                Analytics.logEvent("NoteSavedAddWidgetShowed");
                return;
            }

            // suppressTips skips the settings tip and both dialogs below.
            if (!event.suppressTips) {
                // The settings tip is shown once. Its ok button gets DialogDismissListener mode 0
                // and its cancel button PermissionDialogListener mode 1.
                if (!Prefs.getBoolean("note_home", "home_setting_custom_tip_showed", false)) {
                    ActionDialog dialog = new ActionDialog(this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_session_timeout, null);
                    TextView title = view.findViewById(R.id.dialog_title);
                    title.setText(R.string.tip_title);
                    TextView cancel = view.findViewById(R.id.dialog_cancel);
                    cancel.setText(R.string.got_it);
                    TextView ok = view.findViewById(R.id.dialog_ok);
                    ok.setText(R.string.view_settings);

                    ok.setOnClickListener(new DialogDismissListener(dialog, 0));

                    cancel.setOnClickListener(new PermissionDialogListener(this, dialog, 1));

                    dialog.setContentView(view);
                    dialog.show();
                    Prefs.putBoolean("note_home", "home_setting_custom_tip_showed", true);
                    Analytics.logEvent("HomeSettingShow");
                    return;
                }

                // 保存笔记后弹出提示反馈
                int showedFeedbackDialogCount = Prefs.getInt(0, "note_home", "home_feedback_dialog_showed_count");
                long lastShowedFeedbackDialogMillisecond = Prefs.getLong("note_home",
                        "home_feedback_dialog_showed_time", 0L);
                // Needs more than a week since the last feedback dialog and a count of 0 or 1, so
                // it shows at most twice. Unlike the steps above it does not return, so the
                // notification dialog can follow it in the same pass.
                if (System.currentTimeMillis() - lastShowedFeedbackDialogMillisecond > DateUtils.WEEK_IN_MILLIS
                        && showedFeedbackDialogCount <= 1) {
                    showFeedbackDialog();
                    Prefs.putInt(showedFeedbackDialogCount + 1, "note_home", "home_feedback_dialog_showed_count");
                    Analytics.logEvent("NoteSaveFeedbackShowed");
                }

                // 如果用户没有打开通知栏开关
                NotificationChecker checker = new NotificationChecker(NotepadApplication.instance);
                boolean enable = checker.areNotificationsEnabled();
                int showedSettingDialogCount = Prefs.getInt(
                        0, "note_home", "home_notification_switch_showed_count");
                long lastShowedSettingDialogMillisecond = Prefs.getLong("note_home",
                        "home_notification_switch_showed_time", 0L);
                // The wait grows with the count. Count 0 only needs the current time to be past
                // the stored one, count 1 needs 3 days (259,200 s) and count 2 six days. The
                // onCreate permission request raises the same count but stores no time, so the
                // time stays 0 until this dialog is first shown.
                if (!enable && System.currentTimeMillis() - lastShowedSettingDialogMillisecond
                        > 259200 * showedSettingDialogCount * 1000L) {
                    ActionDialog dialog = new ActionDialog(this);
                    View settingView = getLayoutInflater().inflate(R.layout.dialog_session_timeout, null);
                    TextView settingTitle = settingView.findViewById(R.id.dialog_title);
                    settingTitle.setText(R.string.turn_on_notification_desc);
                    TextView settingCancel = settingView.findViewById(R.id.dialog_cancel);
                    settingCancel.setText(R.string.home_setting_turn_on_no);
                    // The ok view is hidden, leaving only the cancel button, which gets
                    // PermissionDialogListener mode 0.
                    settingView.findViewById(R.id.dialog_ok).setVisibility(View.GONE);

                    settingCancel.setOnClickListener(new PermissionDialogListener(this, dialog, 0));

                    dialog.setContentView(settingView);
                    dialog.show();
                    Analytics.logEvent("HomeNotificationShow");
                    Prefs.putLong("note_home", "home_notification_switch_showed_time",
                            System.currentTimeMillis());
                    Prefs.putInt(showedSettingDialogCount + 1, "note_home", "home_notification_switch_showed_count");
                    Analytics.logEvent("NoteSavedNotificationShowed");
                }
            }
        }
    }
}
