/*
 * Shows the launch screen, then forwards the user to HomeActivity, passing on selected extras from
 * the launching intent. On the very first launch it records that fact in shared preferences and
 * registers a receiver for the remote-config success and failure broadcasts; on later launches
 * haveOpened is true and proceedToMain can jump straight away. proceedToMain always schedules a
 * single 3000 ms fallback runnable and calls jumpToHome only when haveOpened is set. Both handlers
 * run on the main looper, and releaseResources clears them so no delayed step outlives the
 * activity.
 */
package com.dalmelin.notepad;

import analytics.Analytics;

import app.ad.cache.AdLoader;
import app.messaging.ConfigReceiverCallback;

import app.notedetail.listeners.ActionRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.window.SplashScreen;

import androidx.core.widget.ContentLoadingProgressBar;

import base.BaseActivity;


import com.dalmelin.ad.strategy.AdExemptActivity;
import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.ad.strategy.SplashAppOpenStrategy;
import com.dalmelin.ad.strategy.SplashAppOpenTask;
import com.dalmelin.notepad.home.HomeActivity;

import common.AppState;
import holder.SplashHolder;

import java.util.ArrayList;

import splash.SplashExitAnimationListener;

import app.billing.BillingManager;

import tasks.DelayedAction;

import theme.ThemeHelper;

import notepad.security.SplashCallback;

import util.DimenUtil;

public class SplashActivity extends BaseActivity implements SplashCallback, AdExemptActivity {

    public static final int launchState = 0;

    /**
     * Holds only the delayed step posted by jumpToHome, which is why jumpToHome can clear it
     * wholesale before posting.
     */
    public final Handler jumpHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries the startup action, the ad-related delayed action and the 3000 ms fallback jump
     * posted by proceedToMain.
     */
    public final Handler splashHandler = new Handler(Looper.getMainLooper());
    public SplashAppOpenStrategy appOpenStrategy;
    public long resumeTime;
    public AdLoader adLoader;
    public boolean paused;
    public boolean splashStarted;
    public boolean haveOpened;
    public boolean jumpRequested;
    public ConfigReceiverCallback configReceiver;
    public ActionRunnable pendingJump;
    public long startTime;
    public ContentLoadingProgressBar progressBar;

    /**
     * Home is started with request code 86, so its result arrives here; the splash then drops any
     * pending delayed step and finishes itself.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        jumpHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        // Back is ignored for the first 5000 ms after the last resume and until splashStarted is
        // set; for example, a press 6000 ms after resume with splashStarted set logs the event and
        // jumps with an immediate finish.
        long elapsed = System.currentTimeMillis() - resumeTime;
        if (elapsed > 5000L && splashStarted) {
            Analytics.logEvent("SplashBackPressed");
            proceedToMain(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first because initialize calls super.onCreate, which must happen before
        // setContentView.
        initialize(savedInstanceState);

        applySystemBars(false);

        setContentView(R.layout.activity_splash);

        LayoutInflater inflater = LayoutInflater.from(this);
        View errorView = inflater.inflate(R.layout.layout_splash_progress, null);
        progressBar = (ContentLoadingProgressBar) errorView.findViewById(R.id.progress);
        // Tints the spinner with a fixed dark-mode color or the theme tint, multiplied over its
        // indeterminate drawable.
        if (AppState.isDarkMode(this)) {
            progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.progress_dark), PorterDuff.Mode.MULTIPLY);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ThemeHelper.getTintColor(this), PorterDuff.Mode.MULTIPLY);
        }

        // The spinner is 40 dp square, pinned to the bottom center.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DimenUtil.dpToPx(this, 40), DimenUtil.dpToPx(this, 40), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        String jumpFromWhere = getIntent().getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
        // On API 33 and above, when no jump-from extra is present, the spinner and its layout
        // params go to the system splash exit-animation listener; otherwise the spinner is added
        // to the root layout 64 dp above the bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && TextUtils.isEmpty(jumpFromWhere)) {
            SplashScreen splashScreen = getSplashScreen();
            if (splashScreen != null) {
                splashScreen.setOnExitAnimationListener(new SplashExitAnimationListener(this, params));
            }
        } else {
            ViewGroup group = (ViewGroup) findViewById(R.id.root);
            params.bottomMargin = DimenUtil.dpToPx(this, 64);
            group.addView(progressBar, params);
        }
    }

    @Override
    public final void onDestroy() {
        // Calls super.onDestroy and cancels pending work before the spinner is touched.
        releaseResources();
        progressBar.a();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        // Stamped before super.onResume so the back-press window counts from this resume.
        resumeTime = System.currentTimeMillis();
        super.onResume();
        // Ad loading restarts only when returning from a pause after the splash has started, not
        // on the first resume.
        if (paused && splashStarted) {
            startAdLoading();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    public final void initialize(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appOpenStrategy = new SplashAppOpenStrategy(this, this);

        boolean splashHaveOpened;
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("app_splash", Context.MODE_PRIVATE);
        // The key's presence, not its value, marks an earlier launch; the first run writes it and
        // leaves haveOpened false, so proceedToMain then only schedules its delayed runnable.
        if (sharedPreferences.contains("app_splash_have_opened")) {
            splashHaveOpened = true;
        } else {
            splashHaveOpened = false;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("app_splash_have_opened", true);
            editor.apply();

            // first launch: listen for the remote config result
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("remote.config.UPDATE.SUCCEED");
            intentFilter.addAction("remote.config.UPDATE.FAILURE");
            l0.b_2 broadcastManager = l0.b_2.a(this);
            ConfigReceiverCallback callback = new ConfigReceiverCallback(this, 7);
            configReceiver = callback;

            // Under the lock, one record is appended both to the list keyed by the callback and to
            // the list keyed by each of the two actions, creating any missing list with capacity
            // 1.
            synchronized (broadcastManager.b) {
                l0.a_2 receiverRecord = new l0.a_2(intentFilter, callback);
                ArrayList<l0.a_2> filters = (ArrayList) broadcastManager.b.get(callback);
                if (filters == null) {
                    filters = new ArrayList(1);
                    broadcastManager.b.put(callback, filters);
                }

                filters.add(receiverRecord);

                for(int i = 0; i < intentFilter.countActions(); ++i) {
                    String action = intentFilter.getAction(i);
                    ArrayList<l0.a_2> entries = (ArrayList) broadcastManager.c.get(action);
                    if (entries == null) {
                        entries = new ArrayList(1);
                        broadcastManager.c.put(action, entries);
                    }

                    entries.add(receiverRecord);
                }
            }
        }

        haveOpened = splashHaveOpened;
        // Posted rather than run inline, so it executes after onCreate has returned.
        splashHandler.post(new DelayedAction(this, 2));
        Analytics.logEvent("SplashCreated");
    }

    public final void releaseResources() {
        super.onDestroy();
        // Cancels every pending callback on both handlers so no delayed jump runs against a
        // destroyed activity.
        jumpHandler.removeCallbacksAndMessages(null);
        splashHandler.removeCallbacksAndMessages(null);
        // jumpToHome may already have unregistered and nulled the receiver; the null check keeps
        // it from being unregistered twice.
        if (configReceiver != null) {
            l0.b_2.a(this).c(configReceiver);
            configReceiver = null;
        }
    }

    public final void startAdLoading() {
        SplashAppOpenStrategy adStrategy = appOpenStrategy;
        // A fresh holder replaces any earlier one on each call.
        adStrategy.splashHolder = new SplashHolder((Object) this);
        Handler handler = adStrategy.handler;
        SplashAppOpenTask task = adStrategy.openTask;
        // Removing before posting leaves at most one pending copy of the task.
        handler.removeCallbacks(task);
        handler.post(task);
        adStrategy.timeoutMillis = 3000L;
        adStrategy.started = true;
        // TextUtils.isEmpty(null) is always true, so this branch never runs
        if (!TextUtils.isEmpty(null)) {
            kotlin.Lazy billingHolder = BillingManager.sharedInstance;
            if (BillingManager.getInstance().getItems().isEmpty()
                    && AdStrategy.isSessionExpired(this)) {
                splashHandler.postDelayed(new DelayedAction(this, 0), 50L);
            }
        }
    }

    public final void jumpToHome(boolean finishImmediately) {

        Intent main_activity_intent = new Intent(this, HomeActivity.class);
        if (getIntent() != null) {
            String str = getIntent().getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
            if (!TextUtils.isEmpty(str)) {
                main_activity_intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", str);
            }

            Parcelable parcelableExtra = getIntent().getParcelableExtra("extra_note");
            if (parcelableExtra != null) {
                main_activity_intent.putExtra("extra_note", parcelableExtra);
            }

            // -1 marks a missing widget id, so only ids of 0 or more are forwarded.
            int intExtra = getIntent().getIntExtra("appWidgetId", -1 /* invalid id */);
            if (intExtra > -1) {
                main_activity_intent.putExtra("appWidgetId", intExtra);
            }

        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing Home instance instead of stacking another.
        main_activity_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        main_activity_intent.putExtra("extra_from_splash", true);

        // Started for result so onActivityResult can finish the splash when Home returns; the zero
        // transition suppresses the animation.
        startActivityForResult(main_activity_intent, 86, null);
        overridePendingTransition(0, 0);

        if (configReceiver != null) {
            l0.b_2 broadcastManager = l0.b_2.a(this);
            ConfigReceiverCallback callback = configReceiver;
            broadcastManager.c(callback);
            configReceiver = null;
        }

        // Either finishes now, or clears jumpHandler and posts its delayed action after 300 ms.
        if (finishImmediately) {
            finish();
        } else {
            Handler handler = jumpHandler;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DelayedAction(this, 1), 300);
        }
    }

    public final void proceedToMain(boolean finishImmediately) {
        jumpRequested = true;
        ActionRunnable pending = pendingJump;
        Handler handler = splashHandler;
        // Only the first call creates and posts the 3000 ms fallback, so repeated calls do not
        // stack runnables.
        if (pending == null) {
            ActionRunnable actionRunnable = pendingJump = new ActionRunnable(this, finishImmediately, 3);
            handler.postDelayed(actionRunnable, 3000);
        }

        // jumpRequested was just set, so this jumps at once exactly when haveOpened is true, then
        // cancels the fallback; on a first launch the fallback fires after 3000 ms instead.
        if (jumpRequested && haveOpened) {
            jumpToHome(finishImmediately);
            if (pendingJump != null) {
                handler.removeCallbacks(pendingJump);
                pendingJump = null;
            }
        }
    }

}
