/*
 * Runs one of several start-up jobs for NotepadApplication, chosen by taskId. Task 0 creates the
 * shared FirebaseAnalytics handle with collection turned off and then marks analytics initialized.
 * ConsentUpdateTask later depends on that state. Task 1 registers two listeners on a task obtained
 * from Q6.b_2. Task 2 schedules a periodic UserTip worker when no purchases are cached. Task 3 and
 * any other id show a short storage-unavailable toast.
 */
package app.startup;

import androidx.work.Logger;
import L0.n_2;
import L0.t_2;
import L0.v_2;

import R4.k;
import R4.r_2;

import V0.p_2;

import android.widget.Toast;

import analytics.Analytics;
import app.billing.BillingManager;
import app.callbacks.ApplicationCallback;
import app.home.handlers.NoteEditorController;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.job.usertip.UserTipWorker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class StartupTask implements Runnable {
    public final int taskId;
    public final NotepadApplication application;

    public StartupTask(NotepadApplication notepadApplication, int taskId) {
        this.taskId = taskId;
        this.application = notepadApplication;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            default: {
                NotepadApplication notepadApplication = this.application;
                // The default case uses the application itself as the toast context, while case 3
                // uses its application context.
                Toast.makeText(notepadApplication, notepadApplication.getString(R.string.storage_unavailable), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                NotepadApplication notepadApplication = this.application;
                Toast.makeText(notepadApplication.getApplicationContext(), notepadApplication.getString(R.string.storage_unavailable), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                NotepadApplication notepadApplication = this.application;
                // Reading the holder's field initializes its class before the check below.
                Lazy lazyInstance = BillingManager.sharedInstance;
                // The periodic tip job is enqueued only while the billing manager holds no cached
                // purchases at all.
                if (BillingManager.getInstance().getCachedPurchases().isEmpty()) {
                    TimeUnit unit = TimeUnit.HOURS;
                    Intrinsics.checkNotNullParameter(unit, "repeatIntervalTimeUnit");
                    v_2 builder = new n_2(1, UserTipWorker.class);
                    p_2 workSpec = (p_2) builder.b;
                    // The repeat is 7 hours, which is 25,200,000 ms and well above the 900,000 ms
                    // floor. The clamps below therefore leave it unchanged, and h ends up at
                    // 25,200,000.
                    long repeatMillis = unit.toMillis(7L);
                    long minInterval = 900000L;
                    if (repeatMillis < 900000L) {
                        Logger.get();
                    }
                    long interval;
                    // Intervals under 900,000 ms are raised to it. The short-interval checks only
                    // log and never reject.
                    if (repeatMillis < 900000L) {
                        interval = 900000L;
                    } else {
                        interval = repeatMillis;
                    }
                    if (repeatMillis < 900000L) {
                        repeatMillis = 900000L;
                    }
                    if (interval < 900000L) {
                        Logger.get();
                    }
                    workSpec.h = interval >= 900000L ? interval : minInterval;
                    // With repeatMillis at 25,200,000, it is neither under 300,000 nor above h, so
                    // neither warning logs.
                    if (repeatMillis < 300000L) {
                        Logger.get();
                    }
                    if (repeatMillis > workSpec.h) {
                        Logger.get();
                    }
                    workSpec.i = d8.m_2.i(repeatMillis, 300000L, workSpec.h);
                    ((p_2) builder.b).g = unit.toMillis(1L);
                    // g holds 3,600,000 ms here. The check rejects any delay that, added to the
                    // current time, would pass Long.MAX_VALUE.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= ((p_2) builder.b).g) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                    t_2 request = (t_2) builder.b();
                    // A scheduling failure is printed and swallowed, so startup continues without
                    // the tip job.
                    try {
                        M0.p_2 workManager = M0.p_2.F(notepadApplication);
                        // Work is enqueued under the unique name "UserTip", so repeated starts
                        // refer to one named job, not to separate jobs.
                        new M0.k(workManager, "UserTip", 2, Collections.singletonList(request)).E();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                NotepadApplication notepadApplication = this.application;
                Q6.b_2 instance = Q6.b_2.e();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                // Two listeners go on the returned task: one is registered through k.a and wraps
                // an ApplicationCallback, and the other holds the application directly.
                r_2 task = instance.a();
                ApplicationCallback callback = new ApplicationCallback(notepadApplication, 2);
                NoteEditorController successListener = new NoteEditorController(callback, 22);
                task.e(k.a, successListener);
                task.c(new NoteEditorController(notepadApplication, 23));
                return;
            }
            case 0: {
                // Collection starts disabled, and ConsentUpdateTask can turn it on later.
                Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this.application);
                Analytics.analyticsEnabled = false;
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                Boolean disabled = Boolean.FALSE;
                firebaseAnalytics.a.zza(disabled);
                // The initialized flag is set last, only after the handle exists and collection
                // has been switched off.
                Analytics.initialized = true;
                return;
            }
        }
    }
}
