/*
 * Packs many small deferred actions into one Runnable: the constructor stores an integer kind with
 * a target and a payload, and run() switches on kind, casts both objects to the types that branch
 * expects, and performs one action. The branches complete futures from a callable's result or
 * exception, build a category-picker dialog, reload a note and hand it back to the UI thread,
 * forward values to callbacks, and record a non-fatal crash event. Kind 23 joins category names
 * from database lookups and posts a new kind-24 instance to the main looper, which writes the text
 * into a view, so those two kinds work as a pair. If kind does not match the argument types, run()
 * fails with ClassCastException.
 */
package app.messaging;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.ad.cache.AdLoader;
import app.ad.cache.LoadCallback;
import app.ad.splash.AppOpenCache;
import app.attachments.NamedAttachment;
import app.home.handlers.DialogActionListener;
import app.notedetail.listeners.DialogClickListener;
import app.storage.DatabaseHolder;
import app.storage.NotesDatabase;
import app.workmanager.tags.ConstraintTrackingTags;
import app.ads.core.NoteListHolder;
import app.ads.setup.AdSdkConfig;
import app.constraints.BaseConstraintTracker;
import bootstrap.ContextInitializer;
import checks.ArgumentChecksKt;
import components.LazySet;
import components.OptionalProvider;
import constraints.ConstraintController;
import crashreport.CrashContext;
import crashreport.CrashController;
import crashreport.ExceptionHandlerState;
import crashsession.EventRecorder;
import dialog.ActionDialog;
import events.FilterEvent;
import fonts.FontCallback;
import futures.CancelledState;
import futures.FutureBase;
import futures.SettableResult;
import inject.ProviderHandler;
import inject.ValueProvider;
import listenable.ListenableResult;
import metrics.AppState;
import metrics.TraceMessage;
import metrics.TraceMessageBuilder;
import notelist.NoteListFragment;
import perflog.MetricLogger;
import perflog.PendingMetric;
import perfprefs.PreferenceStore;
import perftime.TimeSource;
import resolvable.ResolvableFuture;
import sync.SyncTask;
import app.tasks.CompletionSource;
import threading.CustomThreadFactory;
import threading.DelegatingResult;
import ui.listeners.EditLongClickListener;
import workforeground.ForegroundTask;
import workmodel.WorkKey;
import workresults.RetryResult;
import workrunner.ExecutionListener;
import workrunner.WorkRunner;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Kinds 0 to 28 each have their own case, and any other value, negative ones included, falls to
 * the default branch.
 */
public final class DeferredRunnable implements Runnable {

    /**
     * The kind is fixed at construction, so every run of an instance takes the same branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * No arguments are checked here, so a wrong type or a null only shows up when run() executes.
     */
    public DeferredRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every case returns or throws, so no branch falls through into the next one.
        switch (kind) {
            case 0:
                ((IntentReceiver) target).onIntent((Intent) payload);
                return;
            case 1:
                // The callable's result completes the source, and any Exception it throws
                // completes the source as failed, so the source is settled either way; Errors that
                // are not Exceptions still escape run().
                CompletionSource completer = (CompletionSource) payload;
                ResultSource callable = (ResultSource) target;
                try {
                    completer.setResult(callable.compute());
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            case 2:
                Intent i = NoteDetailActivity.savedIntent;
                NoteDetailActivity activity = (NoteDetailActivity) target;
                activity.getClass();
                // This one dialog is given to every row's click and long-click listener and to
                // both button listeners below.
                ActionDialog dialog = new ActionDialog(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_category_select, null);
                ViewGroup viewGroup = view.findViewById(R.id.category_container);
                TextView textView = view.findViewById(R.id.no_category_text);
                ArrayList<NamedAttachment> list = (ArrayList<NamedAttachment>) payload;
                // An empty attachment list shows only the empty-state text and hides the
                // container.
                if (list.isEmpty()) {
                    viewGroup.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    viewGroup.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    // Each attachment becomes one inflated row, appended to the container in list
                    // order.
                    for (NamedAttachment attachmentModel : list) {
                        attachmentModel.toString();
                        View attachmentView = LayoutInflater.from(activity).inflate(R.layout.item_category, null, false);
                        Drawable drawable = activity.getDrawable(R.drawable.ic_category);
                        if (drawable != null) {
                            // The drawable is mutated before tinting so the tint changes only this
                            // copy, not the state shared with other uses of the same resource.
                            drawable = drawable.mutate();
                            // The color is stored as a signed decimal ARGB integer, so "-65536"
                            // tints opaque red, and a non-numeric value throws
                            // NumberFormatException before the dialog is shown.
                            drawable.setTint(Integer.parseInt(attachmentModel.color));
                        }
                        ((ImageView) attachmentView.findViewById(R.id.icon)).setImageDrawable(drawable);
                        ((TextView) attachmentView.findViewById(R.id.count)).setText(String.valueOf(attachmentModel.noteCount));
                        attachmentView.findViewById(R.id.count).setVisibility(View.VISIBLE);
                        ((TextView) attachmentView.findViewById(R.id.title)).setText(attachmentModel.getName());
                        attachmentView.setOnClickListener(new DialogActionListener(activity, dialog, attachmentModel));
                        attachmentView.setOnLongClickListener(new EditLongClickListener(activity, dialog, attachmentModel));
                        viewGroup.addView(attachmentView);
                    }
                }
                // Both buttons share DialogClickListener and differ only in the action codes 4 and
                // 5.
                view.findViewById(R.id.remove_category).setOnClickListener(new DialogClickListener(activity, dialog, 4));
                view.findViewById(R.id.category_edit).setOnClickListener(new DialogClickListener(activity, dialog, 5));
                dialog.setContentView(view);
                dialog.show();
                return;
            case 3:
                Intent savedIntent = NoteDetailActivity.savedIntent;
                Activity target2 = (NoteDetailActivity) target;
                Note note = (Note) payload;
                Long l = note.id;
                int dbVersion = NotesDatabase.version;
                // The stored copy is read by id on the current thread, and a kind-3 TaskRunner
                // then gets both the stored and the passed note on the UI thread.
                Note storedNote = DatabaseHolder.database.getNote(l);
                target2.runOnUiThread(new TaskRunner(target2, storedNote, note, 3));
                return;
            case 4:
                NoteDetailActivity detailActivity = (NoteDetailActivity) target;
                NoteDetailSelectionListener helper = detailActivity.tipHelper;
                // The tip is anchored to the grid's first child, and getChildAt(0) returns null
                // for an empty grid, which is then passed to showTip.
                View view2 = ((CustomGridView) payload).getChildAt(0);
                helper.showTip(detailActivity.getString(R.string.tip_long_press_item), view2, true);
                return;
            case 5:
                PreferenceStore store = (PreferenceStore) target;
                Context context = (Context) payload;
                // Preferences are opened only once: a store that already has them, or a null
                // context, leaves the store unchanged.
                if (store.preferences == null && context != null) {
                    store.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;
            case 6:
                ((FontCallback) target).onFontLoaded((Typeface) payload);
                return;
            case 7:
                int serviceFlag = JobInfoSchedulerService.n;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            case 8:
                TimeSource timeSource = AppStartTrace.I;
                AppStartTrace trace = (AppStartTrace) target;
                trace.getClass();
                // The builder is built at the moment this runs, not when the instance is created.
                TraceMessage message = (TraceMessage) ((TraceMessageBuilder) payload).build();
                AppState state = AppState.FOREGROUND_BACKGROUND;
                trace.o.c(message, state);
                return;
            case 9:
                NoteListFragment fragment = (NoteListFragment) target;
                NamedAttachment selected = (NamedAttachment) payload;
                // A null selection replaces the shared static filter with a new "all" filter,
                // while a non-null one only swaps the category on the existing filter, which
                // therefore must not be null; postFilter() runs in both cases.
                if (selected == null) {
                    NoteListFragment.currentFilter = new FilterEvent(fragment.activity.getDrawable(R.drawable.ic_filter_all), 1);
                } else {
                    fragment.getClass();
                    NoteListFragment.currentFilter.category = selected;
                }
                fragment.postFilter();
                return;
            case 10:
                WorkKey workKey = (WorkKey) payload;
                ExecutionListener listener = (ExecutionListener) target;
                listener.onExecuted(workKey, false);
                return;
            case 11:
                WorkRunner runner = (WorkRunner) target;
                FutureBase pendingFuture = (SettableResult) payload;
                // Cancellation of the runner's result future spreads to the pending future, with
                // interruption; in any other state nothing happens.
                if (runner.resultFuture.value instanceof CancelledState) {
                    pendingFuture.cancel(true);
                    return;
                }
                return;
            case 12:
                MetricLogger logger = (MetricLogger) target;
                logger.getClass();
                PendingMetric metric = (PendingMetric) payload;
                logger.log(metric.message, metric.state);
                return;
            case 13:
                ((LoadCallback) target).onSuccess((AppOpenCache) payload);
                return;
            case 14:
                // Each controller in list order gets the tracker's current state stored as its
                // value and then its callback updated with that same value.
                List<ConstraintController> controllers = (List<ConstraintController>) target;
                BaseConstraintTracker tracker = (BaseConstraintTracker) payload;
                ArgumentChecksKt.requireParameter(tracker, "this$0");
                Iterator<ConstraintController> it = controllers.iterator();
                while (it.hasNext()) {
                    ConstraintController controller = it.next();
                    Object value = controller.currentValue = tracker.state;
                    controller.updateCallback(controller.callback, value);
                }
                return;
            case 15:
                OptionalProvider optionalProvider = (OptionalProvider) target;
                ValueProvider newProvider = (ValueProvider) payload;
                ValueProvider empty = OptionalProvider.EMPTY;
                ValueProvider current = optionalProvider.delegate;
                // A provider can be supplied only once: the delegate must still be the EMPTY
                // sentinel, or IllegalStateException is thrown.
                if (current == empty) {
                    ProviderHandler handler;
                    // The handler is read and cleared and the delegate swapped under the lock, but
                    // handle() runs after the lock is released, so the callback never runs while
                    // the lock is held.
                    synchronized (optionalProvider) {
                        handler = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = newProvider;
                    }
                    handler.handle(newProvider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 16:
                collectResult();
                return;
            case 17:
                CustomThreadFactory threadFactory = (CustomThreadFactory) target;
                // The priority and the optional StrictMode policy are set on the current thread
                // before the wrapped task runs, so the task runs under them.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            case 18:
                Callable task = (Callable) target;
                // As in kind 1, the call's result or thrown Exception settles the future, so it
                // completes either way.
                ResolvableFuture resolvable = (DelegatingResult) ((SyncTask) payload).completer;
                try {
                    resolvable.set(task.call());
                } catch (Exception e2) {
                    resolvable.setException(e2);
                }
                return;
            case 19:
                ForegroundTask foregroundTask = (ForegroundTask) target;
                SettableResult settable = (SettableResult) payload;
                // A cancelled foreground task cancels the settable result; otherwise the result is
                // chained to the worker's asynchronous foreground info and completes when that
                // does.
                if (!(foregroundTask.future.value instanceof CancelledState)) {
                    settable.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                } else {
                    settable.cancel(true);
                    return;
                }
            case 20:
                NoteListHolder.init((NotepadApplication) target, (AdSdkConfig) payload);
                return;
            case 21:
                ((AdLoader) target).start((Context) payload);
                return;
            case 22:
                SettingActivity target3 = (SettingActivity) this.target;
                View view3 = (View) payload;
                // The scroll goes to the view's top offset; a null view leaves the scroll position
                // as it is.
                if (view3 != null) {
                    target3.scrollView.scrollTo(0, view3.getTop());
                    return;
                } else {
                    int mode = SettingActivity.DEFAULT_ZERO;
                    target3.getClass();
                }
                return;
            case 23:
                int defaultZero = SettingActivity.DEFAULT_ZERO;
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.getClass();
                // Ids are looked up in order, and an id that resolves to null keeps its slot in
                // the list but is skipped when the names are joined.
                ArrayList categories = new ArrayList<>();
                for (Long id : (ArrayList<Long>) payload) {
                    int version = NotesDatabase.version;
                    categories.add(DatabaseHolder.database.getCategory(id));
                }
                StringBuilder names = new StringBuilder();
                Iterator iterator = categories.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    NamedAttachment category = (NamedAttachment) iterator.next();
                    if (!(category == null)) {
                        // A comma goes only between names, so ids whose categories are A, missing
                        // and C produce "A,C".
                        if (names.length() > 0) {
                            names.append(",");
                        }
                        names.append(category.getName());
                    }
                }
                // The text view is only touched on the main looper, through the kind-24 instance
                // posted here.
                new Handler(Looper.getMainLooper()).post(new DeferredRunnable(24, (SettingActivity) this.target, names));
                return;
            case 24:
                SettingActivity settings = (SettingActivity) this.target;
                settings.widgetCategoryText.setText(((StringBuilder) payload).toString());
                return;
            case 25:
                resolveFuture();
                return;
            case 26:
                ((CrashController) target).writeFlag((String) payload, Boolean.FALSE);
                return;
            case 27:
                CrashController crashController = ((CrashContext) target).controller;
                Thread thread = Thread.currentThread();
                crashController.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandlerState session = crashController.handlerState;
                // The payload exception is recorded only when no handler is in the middle of
                // handling an exception and a current session id exists; otherwise it is dropped.
                if (session == null || !session.handlingException.get()) {
                    // Whole seconds are kept, so 12345 ms becomes 12.
                    long timestamp = currentTimeMillis / 1000;
                    String sessionId = crashController.currentSessionId();
                    if (sessionId != null) {
                        EventRecorder recorder = crashController.eventRecorder;
                        recorder.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        recorder.recordNonFatal((Exception) this.payload, thread, sessionId, "error", timestamp, false);
                        return;
                    }
                }
                return;
            case 28:
                ((ContextInitializer) target).initialize((Context) payload);
                return;
            // Every kind not listed above ends here and expects the target and payload types cast
            // below.
            default:
                int activityFlag = androidx.activity.o_2.F_3;
                androidx.activity.o_2 owner = (androidx.activity.o_2) this.target;
                androidx.activity.D_2 dispatcher = (androidx.activity.D_2) payload;
                owner.n_3.a(new androidx.activity.h(dispatcher, owner));
                return;
        }
    }

    /**
     * Under the worker's lock, the worker's future is completed with a RetryResult when the flag
     * is set, or chained to the inner future otherwise, so the flag check and the completion
     * cannot be split by another thread using the same lock.
     */
    private void resolveFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        ListenableResult innerFuture = (ListenableResult) payload;
        ArgumentChecksKt.requireParameter(worker, "this$0");
        synchronized (worker.s) {
            if (worker.t) {
                SettableResult future = worker.u;
                ArgumentChecksKt.requireValue(future, "future");
                int flagNone = ConstraintTrackingTags.FLAG_NONE;
                future.set(new RetryResult());
            } else {
                worker.u.setFuture(innerFuture);
            }
        }
    }

    /**
     * Under the set's lock, a provider that arrives before the values list exists is queued in
     * pendingProviders; once the list exists, get() is called at once and its value is added,
     * still inside the lock.
     */
    private void collectResult() {
        LazySet lazySet = (LazySet) target;
        ValueProvider provider = (ValueProvider) payload;
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pendingProviders.add(provider);
            } else {
                lazySet.values.add(provider.get());
            }
        }
    }
}
