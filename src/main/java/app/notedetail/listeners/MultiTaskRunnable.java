/*
 * Runs one of many small jobs from a single Runnable, chosen by taskId in run's switch, each
 * casting the shared target field to the type its case expects. The constructors only set taskId
 * and target, so a caller must pair an id with a target of the matching type or the cast in run
 * throws ClassCastException. Three longer jobs live in private helpers: notifying a cancel
 * listener, starting a content prefetch and draining a job queue. Some cases post this same
 * instance again (case 0 every second, case 18 on the next animation frame, case 25 after a failed
 * job), so one object can run many times. Any id with no case of its own falls to the default
 * branch.
 */
package app.notedetail.listeners;

import measurement.AppContext;
import measurement.AppInfo;
import measurement.AudienceEvaluator;
import measurement.BackgroundEvent;
import measurement.ConfigSource;
import measurement.EventLogger;
import measurement.Flag;
import measurement.Flags;
import measurement.HostTask;
import measurement.LifecycleTracker;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementHost;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import measurement.PropertyFilter;
import measurement.QueueRunner;
import measurement.ServiceClient;
import measurement.ServiceHelper;
import measurement.ServiceTask;
import measurement.SessionStore;
import measurement.SessionTimer;
import measurement.UploadScheduler;

import viewsupport.ViewSupport;

import adsclient.AdapterStub;
import adsclient.InitStub;
import adsclient.ListenerStub;
import adsclient.RemoteAdListener;

import adsinternal.AdsBuild;
import adsinternal.ContentPrefetcher;
import adsinternal.ThreadTask;

import adslog.AdLogger;

import autoscroll.ListScrollHelper;
import autoscroll.RampScroller;

import backend.RunnerBackend;

import bridge.ServiceBridge;

import checks.ArgumentChecksKt;

import clock.DefaultClock;

import drag.DragTracker;

import fetch.RealtimeFetcher;

import notepad.security.SecurityLock;

import holders.TrackerRef;

import installs.InstallationSource;

import jobs.Job;
import jobs.JobQueue;
import jobs.JobRunner;

import overlay.OverlayController;
import overlay.OverlayTask;

import app.pager.ViewPager;

import servicelookup.StringJoinKt;

import settle.SettleRunnable;

import tasklog.ViewAnimUtil;

import tasks.CancelListener;
import tasks.CancelNotifier;
import tasks.TaskResult;

import taskutil.TaskCombiner;

import wakelock.TimedWakeLock;

import androidx.fragment.app.DialogFragment;
import androidx.work.Logger;
import work.WorkResult;

import workdelay.DelayedStart;

import workimpl.WorkRunner;

import app.messaging.PurchaseHistoryTask;
import app.messaging.UndoControl;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.gms.internal.ads.zzbaa;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbmi;
import com.google.android.gms.internal.ads.zzbxa;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Collections;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch run takes; it is final, so one instance always does the same job.
     */
    public final int taskId;
    /**
     * The object the chosen job works on; it is not final and is untyped, so each case casts it
     * and trusts the constructor to have stored the right type.
     */
    public Object target;

    public MultiTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    public MultiTaskRunnable(int taskId, Object target, Object extra) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Same effect as the three-argument constructor, with the arguments in a different order.
     */
    public MultiTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Holds the notifier's lock while reading and calling the listener, so the listener cannot be
     * swapped between the null check and the onCanceled call; onCanceled therefore runs while that
     * lock is held.
     */
    private final void cancelPending() {
        CancelNotifier notifier = (CancelNotifier) target;
        synchronized (notifier.lock) {
            CancelListener listener = (CancelListener) notifier.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    /**
     * Does nothing unless the prefetcher is enabled; a fetch starts only when content is missing
     * or stale and the zzbet.zzb flag reads true.
     */
    private final void fetchContent() {
        ContentPrefetcher prefetcher = (ContentPrefetcher) this.target;
        if (!prefetcher.enabled) {
            return;
        }
        // For example, content that exists but is not fresh passes the first test, yet nothing
        // happens if the flag is false; fresh content never starts a fetch.
        if ((!prefetcher.hasContent() || !prefetcher.isFresh()) && ((Boolean) zzbet.zzb.zze()).booleanValue()) {
            synchronized (prefetcher.lock) {
                if (Looper.getMainLooper() != null) {
                    // The loader is created lazily under the lock, so concurrent calls share one
                    // zzbaa instance instead of each making their own.
                    if (prefetcher.loader == null) {
                        prefetcher.loader = new zzbaa();
                    }
                    prefetcher.loader.zzd();
                    int version = AdsBuild.version;
                    AdLogger.debug("start fetching content...");
                }
            }
            return;
        }
    }

    /**
     * Pulls jobs one at a time until nextJob returns null, which is the only normal way out of the
     * loop.
     */
    private final void drainTaskQueue() {
        while (true) {
            JobRunner runner = (JobRunner) target;
            Job job;
            // Only the dequeue is synchronized on the runner; the job itself runs outside the
            // monitor so other threads can enqueue meanwhile.
            synchronized (runner) {
                job = runner.nextJob();
            }
            if (job == null) {
                return;
            }
            JobQueue queue = job.queue;
            // Every dequeued job must belong to a queue; the timing logs below read the queue's
            // runner.
            ArgumentChecksKt.checkNotNull(queue);
            JobRunner currentRunner = (JobRunner) this.target;
            boolean isLoggable = JobRunner.logger.isLoggable(Level.FINE);
            long startNanos;
            // Timing is measured only when FINE logging is on; otherwise startNanos stays at -1
            // and is never read.
            if (isLoggable) {
                RunnerBackend backend = queue.runner.backend;
                startNanos = System.nanoTime();
                ViewAnimUtil.logTask(job, queue, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                JobRunner.runJob(currentRunner, job);
            } catch (Throwable th) {
                // The throwable still propagates after the resubmit, so this thread's loop ends
                // while the new submission keeps draining the jobs that remain.
                try {
                    // hand the queue to another thread before rethrowing
                    ((ThreadPoolExecutor) currentRunner.backend.executor).execute(this);
                    throw th;
                } finally {
                    // The failure is logged with its elapsed time even though the rethrow leaves
                    // the loop.
                    if (isLoggable) {
                        RunnerBackend backend = queue.runner.backend;
                        ViewAnimUtil.logTask(job, queue, "failed a run in ".concat(ViewAnimUtil.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            if (isLoggable) {
                RunnerBackend backend = queue.runner.backend;
                ViewAnimUtil.logTask(job, queue, "finished run in ".concat(ViewAnimUtil.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Adds one second to the recording time and shows it as zero-padded mm:ss on the
            // activity's label.
            case 0 -> {
                ((NoteDetailActivity) this.target).recordSeconds++;

                StringBuilder sb = new StringBuilder();

                int count = ((NoteDetailActivity) this.target).recordSeconds;
                // Minutes are not wrapped into hours: 75 seconds gives "01:15", 605 gives "10:05"
                // and 3600 gives "60:00".
                int minute = count / 60;
                int second = count % 60;

                if (minute >= 10) {
                    sb.append(minute);
                    sb.append(":");
                } else {
                    sb.append("0");
                    sb.append(minute);
                    sb.append(":");
                }

                if (second >= 10) {
                    sb.append(second);
                } else {
                    sb.append("0");
                    sb.append(second);
                }

                ((NoteDetailActivity) this.target).recordTimeText.setText(sb.toString());
                ((NoteDetailActivity) this.target).handler.postDelayed(this, 1000);
            }
            case 1 -> {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.v == null) {
                    appStartTrace.E = true;
                }
            }
            case 2 -> {
                ViewPager pagerView = (ViewPager) this.target;
                /* SCROLL_STATE_IDLE */
                pagerView.setScrollState(0);
                pagerView.populate();
            }
            case 3 -> {
                // Runs doWork on the calling thread; the result goes to complete on worker.r, and
                // any Throwable goes to fail instead of escaping run.
                Worker worker = (Worker) this.target;
                try {
                    WorkResult result = worker.doWork();
                    worker.r.complete(result);
                } catch (Throwable th) {
                    worker.r.fail(th);
                }
            }
            case 4 -> {
                // Blocks on resultFuture.get until the work ends; only a non-null result is stored
                // in runner.result, and a null one leaves that field unchanged.
                WorkRunner runner = (WorkRunner) this.target;
                try {
                    try {
                        WorkResult result = runner.resultFuture.get();
                        if (result == null) {
                            Logger.get().getClass();
                            int tag = WorkRunner.logTag;
                            String workerClassName = runner.spec.workerClassName;
                        } else {
                            Logger.get().getClass();
                            int tag = WorkRunner.logTag;
                            String workerClassName = runner.spec.workerClassName;
                            result.toString();
                            runner.result = result;
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        Logger.get().getClass();
                        int tag = WorkRunner.logTag;
                    }
                } catch (CancellationException e) {
                    Logger.get().getClass();
                    int tag = WorkRunner.logTag;
                } catch (Throwable th) {
                    runner.onFinished();
                    throw th;
                }
                runner.onFinished();
            }
            case 5 -> {
                Logger.get().getClass();
                int tag = DelayedStart.logTag;
                ((DelayedStart) this.target).processor.startWork();
            }
            // Also the task that the QueueRunner constructor at the bottom always builds.
            case 6 -> ((MeasurementService) ((QueueRunner) this.target).service).processQueue();
            case 7 -> {
                // Handles the app moving to the background on the measurement worker thread: it
                // logs, records the background flag, ends the session and may request an upload.
                BackgroundEvent event = (BackgroundEvent) this.target;
                TrackerRef trackerRef = event.trackerRef;
                ((LifecycleTracker) trackerRef.tracker).checkOnWorker();
                LifecycleTracker tracker = (LifecycleTracker) trackerRef.tracker;
                tracker.zzj().info.log("Application going to the background");
                // The persisted flag and the in-memory inBackground field are both set, so a later
                // read of either sees the background state.
                tracker.prefs().backgroundFlag.setValue(true);
                tracker.checkOnWorker();
                tracker.inBackground = true;
                MeasurementHost host = (MeasurementHost) tracker.host;
                // Sessions are ended only when the config is not restricted; restricted configs
                // skip straight to the timestamp log.
                if (!host.config.isRestricted()) {
                    long elapsedMillis = event.elapsedMillis;
                    // The SESSION_END_ORDER flag only changes whether the session end is recorded
                    // before or after the expiry timer is cancelled; both steps always happen.
                    if (host.config.isEnabled(null, Flags.SESSION_END_ORDER)) {
                        SessionTimer sessionTimer = tracker.sessionTimer;
                        sessionTimer.recordSessionEnd(elapsedMillis, false, false);
                        sessionTimer.expiryTimer.cancel();
                    } else {
                        SessionTimer sessionTimer = tracker.sessionTimer;
                        sessionTimer.expiryTimer.cancel();
                        sessionTimer.recordSessionEnd(elapsedMillis, false, false);
                    }
                }
                tracker.zzj().debug.logValue("Application backgrounded at: timestamp_millis", event.timestampMillis);
                MeasurementConfig config = host.config;
                Flag uploadFlag = Flags.BACKGROUND_UPLOAD;
                // The upload flag is checked against the tracker's config and again against the
                // helper host's config, and both must be on.
                if (config.isEnabled(null, uploadFlag)) {
                    ServiceHelper helper = tracker.serviceHelper();
                    helper.checkOnWorker();
                    helper.checkInitialized();
                    MeasurementHost helperHost = (MeasurementHost) helper.host;
                    if (helperHost.config.isEnabled(null, uploadFlag)) {
                        ServiceClient client = StringJoinKt.serviceClientOf(helperHost);
                        // A local client always sends; a remote one sends only if its peer reports
                        // serviceVersion 242600 or higher.
                        if (!client.isRemoteService() || (client.peer().serviceVersion() >= 242600)) {
                            ServiceClient sendingClient = StringJoinKt.serviceClientOf(helperHost);
                            AppContext appContext = sendingClient.createContext(true);
                            sendingClient.enqueue(new ServiceTask(sendingClient, appContext, 2));
                        }
                    }
                }
            }
            case 8 -> {
                // Builds the measurement components in a fixed order, each constructed,
                // initialized and then stored on the service, before any queue processing starts.
                MeasurementService service = (MeasurementService) this.target;
                service.zzl().checkOnWorker();
                service.bridge = new ServiceBridge(service);
                MeasurementStore store = new MeasurementStore(service);
                store.initialize();
                service.store = store;
                MeasurementConfig config = service.getConfig();
                ConfigSource configSource = service.configSource;
                // configSource must be present before it is handed to the config; the check
                // precedes the assignment.
                com.google.android.gms.common.internal.G_2.i(configSource);
                config.configSource = configSource;
                SessionStore sessionStore = new SessionStore(service);
                sessionStore.initialize();
                service.sessionStore = sessionStore;
                UploadScheduler uploadScheduler = new UploadScheduler(service);
                uploadScheduler.initialize();
                service.uploadScheduler = uploadScheduler;
                PropertyFilter propertyFilter = new PropertyFilter(service);
                propertyFilter.initialize();
                service.propertyFilter = propertyFilter;
                AudienceEvaluator audiences = new AudienceEvaluator(service);
                audiences.initialize();
                service.audiences = audiences;
                service.queueRunner = new QueueRunner(service);
                // A mismatch between ready and total components is logged as an error but does not
                // stop startup; started is still set.
                if (service.readyComponents != service.totalComponents) {
                    service.zzj().error.logPair(service.readyComponents, "Not all upload components initialized", service.totalComponents);
                }
                service.started = true;
                service.zzl().checkOnWorker();
                MeasurementStore currentStore = service.store;
                MeasurementService.requireInitialized(currentStore);
                // Expired rows are deleted first; the trigger URI cleanup below runs only when the
                // store has a database.
                currentStore.deleteExpired();
                MeasurementStore activeStore = service.store;
                MeasurementService.requireInitialized(activeStore);
                activeStore.checkOnWorker();
                activeStore.checkInitialized();
                if (activeStore.hasDatabase()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns the trigger URI cleanup off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = activeStore.database();
                        ((MeasurementHost) activeStore.host).clock.getClass();
                        // Uses the absolute difference, so rows far in the future are removed as
                        // well: with max age 1000 and now 10000, rows at 8500 and 11500 go and a
                        // row at 9500 stays.
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            activeStore.zzj().verbose.logValue("Deleted stale trigger uris. rowsDeleted", deleted);
                        }
                    }
                }
                // The first-open time is written only while it is still 0, so later starts never
                // overwrite it.
                if (service.sessionStore.firstOpenTime.get() == 0L) {
                    LongPreference firstOpenTime = service.sessionStore.firstOpenTime;
                    ((DefaultClock) service.zzb()).getClass();
                    firstOpenTime.set(System.currentTimeMillis());
                }
                // Queue processing runs last, after every component above exists.
                service.processQueue();
            }
            case 9 -> {
                MeasurementHost host = (MeasurementHost) this.target;
                AppInfo appInfo = host.appInfo;
                MeasurementHost.requireAppInfo(appInfo);
                appInfo.checkOnWorker();
                // Only an eligibility value of exactly 1 starts the work, and it runs on a new
                // thread rather than this one; any other value just logs a warning.
                if (appInfo.triggerEligibility() == 1L) {
                    ServiceHelper helper = host.serviceHelper;
                    MeasurementHost.requireHelper(helper);
                    HostTask task = new HostTask(3);
                    task.target = helper;
                    new Thread(task).start();
                } else {
                    EventLogger logger = host.logger;
                    MeasurementHost.requireLogger(logger);
                    logger.warn.log("registerTrigger called but app not eligible");
                }
            }
            case 10 -> {
                // Releases a wake lock when its timeout fires, under the lock's monitor so it
                // cannot race with acquire or release.
                TimedWakeLock wakeLock = (TimedWakeLock) target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.releaseOnce();
                        // If one release leaves it held, more than one acquire is outstanding;
                        // refCount is forced to 1 so releaseAll drops it fully.
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseAll();
                        }
                    }
                }
            }
            case 11 -> cancelPending();
            case 12 -> {
                RealtimeFetcher fetcher = (RealtimeFetcher) this.target;
                // Nothing happens unless canFetch allows it; before the backoff's retryAfter time
                // the fetch is rescheduled rather than run.
                if (fetcher.canFetch()) {
                    Date date = fetcher.metadata.backoffInfo().retryAfter;
                    fetcher.clock.getClass();
                    if (new Date(System.currentTimeMillis()).before(date)) {
                        fetcher.scheduleRetry();
                    } else {
                        InstallationSource installations = (InstallationSource) fetcher.installations;
                        // The installation ID and token are requested in parallel; the fetch
                        // continues on the fetcher's executor only after both tasks finish.
                        TaskResult idTask = installations.fetchId();
                        TaskResult tokenTask = installations.fetchToken();
                        TaskResult allTask = TaskCombiner.whenAll(idTask, tokenTask);
                        PurchaseHistoryTask purchaseHistoryTask = new PurchaseHistoryTask(fetcher, idTask, tokenTask, 7);
                        ScheduledExecutorService executor = fetcher.executor;
                        TaskResult fetchTask = allTask.continueWith(executor, purchaseHistoryTask);
                        TaskCombiner.whenAll(fetchTask).whenDone(executor, new UndoControl(11, fetcher, fetchTask));
                    }
                }
            }
            case 13 -> {
                // A missing listener is skipped silently; a RemoteException from the call is
                // absorbed so run never throws here.
                RemoteAdListener listener = ((AdapterStub) this.target).adapter.listener;
                if (listener == null) {
                } else {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        AdLogger.checkLevel(5);
                    }
                }
            }
            case 14 -> {
                // Same pattern as case 13 but the listener is read straight from the ListenerStub.
                RemoteAdListener listener = ((ListenerStub) this.target).listener;
                if (listener == null) {
                } else {
                    try {
                        listener.zze(1);
                    } catch (RemoteException e) {
                        AdLogger.checkLevel(5);
                    }
                }
            }
            case 15 -> {
                // Reports an empty list to the status listener; a null listener does nothing.
                zzbmi statusListener = ((InitStub) this.target).statusListener;
                if (statusListener == null) {
                } else {
                    try {
                        statusListener.zzb(Collections.EMPTY_LIST);
                    } catch (RemoteException e) {
                        AdLogger.checkLevel(5);
                    }
                }
            }
            case 16 -> {
                zzbxa callback = (zzbxa) this.target;
                // Unlike the three cases above, a failed remote call here is logged with its
                // exception.
                if (callback == null) {
                } else {
                    try {
                        callback.zze(1);
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                    }
                }
            }
            case 17 -> ((SecurityLock) this.target).running = false;
            case 18 -> {
                // One frame of list auto-scroll; it does nothing unless the helper is animating.
                ListScrollHelper helper = (ListScrollHelper) this.target;
                if (helper.animating) {
                    boolean needsReset = helper.needsReset;
                    RampScroller scroller = helper.scroller;
                    // A pending reset restarts the ramp: start and delta time become now, stopTime
                    // -1 means no stop has been requested, and stopValue becomes 0.5.
                    if (needsReset) {
                        helper.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = startTime;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Animation ends only after a stop was requested and its ramp-down time has
                    // also passed.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                        helper.animating = false;
                    } else if (helper.shouldAnimate()) {
                        boolean needsCancel = helper.needsCancel;
                        View view = helper.target;
                        // On the first frame a synthetic ACTION_CANCEL (action 3) is sent to the
                        // target view so its own handling of the current gesture ends before
                        // scrolling starts.
                        if (needsCancel) {
                            helper.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of 0 means the scroller was never started, which the reset
                        // branch above prevents when needsReset is set.
                        if (scroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.getValueAt(now);
                        long elapsed = now - scroller.deltaTime;
                        scroller.deltaTime = now;
                        // 4v - 4v² peaks at 1 when v is 0.5 and is 0 at 0 and 1; for example 16 ms
                        // elapsed, v 0.5 and velocityY 2 gives 32 pixels.
                        int delta = (int) (elapsed * ((value * 4.0f) + ((-4.0f * value) * value)) * scroller.velocityY);
                        helper.listView.scrollListBy(delta);
                        WeakHashMap animatorMap = ViewSupport.animatorMap;
                        // Posting on the next animation frame keeps the loop going until one of
                        // the branches clears animating.
                        view.postOnAnimation(this);
                    } else {
                        helper.animating = false;
                    }
                }
            }
            case 19 -> {
                OverlayController controller = (OverlayController) this.target;
                // The activity finishes only if finishRequested was set before this ran.
                if (controller.finishRequested) {
                    controller.activity.finish();
                }
            }
            case 20 -> ((OverlayTask) this.target).zzc();
            case 21 -> {
                Thread thread = Thread.currentThread();
                ThreadTask task = (ThreadTask) this.target;
                ThreadTask.zzc(task, thread);
                task.zza();
            }
            case 22 -> fetchContent();
            case 23 -> ((DragTracker) this.target).setDragState(0);
            case 24 -> {
                SettleRunnable settle = (SettleRunnable) this.target;
                // Cleared first so another settle pass can be posted while this one runs.
                settle.posted = false;
                BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior) settle.behavior;
                DragTracker dragTracker = bottomSheetBehavior.M;
                if (dragTracker == null || !dragTracker.continueSettling()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.I(settle.targetState);
                    }
                } else {
                    settle.settleTo(settle.targetState);
                }
            }
            case 25 -> drainTaskQueue();
            case 26 -> {
                androidx.fragment.app.e transition = (androidx.fragment.app.e) this.target;
                ViewGroup viewGroup = transition.b;
                viewGroup.endViewTransition(transition.c);
                transition.d.e();
            }
            case 27 -> {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Reports the dismissal of mDialog to the fragment's dismiss listener.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
            }
            case 28 -> {
                androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) this.target;
                if (fragment.mView != null) {
                    fragment.requireContext().getClass();
                }
            }
            // Every id with no case of its own lands here, so its target must be an H_2 or the
            // cast fails.
            default -> ((androidx.fragment.app.H_2) this.target).y(true);
        }
    }

    /**
     * Always builds task 6, whose run calls processQueue on the service that the QueueRunner
     * holds.
     */
    public MultiTaskRunnable(QueueRunner queueRunner, boolean flag) {
        this.taskId = 6;
        this.target = queueRunner;
    }
}
