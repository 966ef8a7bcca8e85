/*
 * Implements many unrelated callback interfaces in one class. The constructor stores an integer
 * kind and two untyped references, target and payload. Each interface method casts those
 * references to the types it needs, and methods shared by several callers switch on kind. A caller
 * must pair each kind with matching target and payload types, because the casts only run when a
 * callback fires, and a mismatch then fails with a ClassCastException. The handled paths cover
 * config-fetch and realtime-connection task continuations, event-store queries and deletions,
 * inset padding, undo/redo icon state, native ad delivery and an HTTP data-deletion request.
 */
package app.messaging;

import app.ads2.AdHolder;
import adloading.AdReadyListener;
import ads.NativeAdCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Trace;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.notes.ui.UndoStateCallback;

import body.ByteBody;
import callbacks.ResponseCallback;
import calls.PendingCall;
import collection.ClassMap;
import common.Marker;
import components.ComponentSpec;
import components.InstanceFactory;
import config.ConfigCache;
import config.ConfigSnapshot;
import config.FetchHandler;
import config.FetchMetadata;
import config.RealtimeClient;
import core.AppInstance;
import core.TaskUtils;
import crash.CrashReporter;
import events.Signal;
import events.SignalSink;
import exceptions.FetchStatusException;
import exceptions.ServerException;
import graphics.InsetValues;
import helpers.ToolbarInsets;
import http.ClientBuilder;
import http.ContentType;
import http.HttpClient;
import http.UrlBuilder;
import httputil.ByteChecks;
import json.MapValue;
import json.NullValue;
import json.TextValue;
import json.Value;
import levels.Urgency;
import logging.PerfLogger;
import maps.OrderedMap;
import metrics.DropReason;
import perf.PerformanceService;
import platform.LibraryInfo;
import ranges.Progressions;
import store.DbFunction;
import store.EventDatabase;
import store.MetadataEntry;
import store.StoreConfig;
import store.StoredEvent;
import sync.GuardedWork;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.PendingTaskImpl;
import tasks.SuccessStep;
import tasks.TaskContinuation;
import text.CharsetConstants;
import text.TextChecks;
import transport.EventContext;
import transport.EventRecord;
import ui.InsetsCallback;
import upload.UploadRunner;
import viewinsets.InsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dalmelin.notepad.R;
import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import com.dalmelin.notepad.views.ThemeAdaptToolbarLinearLayout;
import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Callback shared by several components; {@link #kind} selects which behaviour runs.
 */
public final class UndoControl implements CompleteListener, TaskContinuation, UndoStateCallback, GuardedWork, DbFunction, InstanceFactory, InsetsCallback, SuccessStep, SignalSink, R4.f_2, InsetsListener, NativeAdCallback {

    /**
     * Picks the branch in each method that switches on it. The values tested here are 1, 9 and 10
     * in then, 3 in runDeletion, 6 in collectTaskInfo, 17 in applyPaddingInsets, 16 in
     * applyWindowInsets and 15 in j. Any other value, such as the 20 set by the second
     * constructor, falls to that method's default branch.
     */
    public final int kind;
    /**
     * The main object a callback acts on, whose runtime type depends on kind and on which
     * interface method is invoked.
     */
    public final Object target;
    /**
     * A second argument whose type, like target's, is fixed only by the kind and method in use.
     * Some paths receive it as a listener and call back through it.
     */
    public final Object payload;

    /**
     * Stores the three values without validating them. A wrong kind/type pairing only shows up
     * later, as a failed cast inside a callback.
     */
    public UndoControl(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Continues a finished task according to kind. The whole switch sits in a try so that any
     * throwable, including a checked one, leaves through rethrow without this method declaring it.
     */
    @Override
    public Object then(PendingTask task) {
        try {
            switch (this.kind) {
                case 1: {
                    Object target = this.target;
                    MessageDispatcher messageDispatcher = (MessageDispatcher) target;
                    String string = (String) payload;
                    // Removes the key from the dispatcher's pending map while holding the
                    // dispatcher's own monitor. It then hands back the same task, so downstream
                    // steps see the original result or failure.
                    synchronized (messageDispatcher) {
                        ((ClassMap) messageDispatcher.pending).remove(string);
                    }
                    return task;
                }
                case 9: {
                    FetchHandler fetchHandler = (FetchHandler) target;
                    Date date = (Date) payload;
                    fetchHandler.getClass();
                    // On success, writes status -1 and the time carried by the payload Date under
                    // the metadata lock. The stored time is that Date's value, not the clock at
                    // completion.
                    if (task.isSuccessful()) {
                        FetchMetadata metadata = fetchHandler.metadata;
                        synchronized (metadata.lock) {
                            metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        // A failed task whose exception is null updates nothing. A
                        // FetchStatusException gets its own metadata update, and every other
                        // exception takes the general failure update.
                        if (exception != null) {
                            if (exception instanceof FetchStatusException) {
                                fetchHandler.metadata.recordStatusFailure();
                            } else {
                                fetchHandler.metadata.recordFailure();
                            }
                        }
                    }
                    return task;
                }
                case 10: {
                    Object handler = this.target;
                    Object payload = this.payload;
                    // Starts a follow-up fetch using the payload map and a zero argument. The task
                    // it returns replaces the incoming one in the chain.
                    return ((FetchHandler) handler).fetch(task, 0L, (HashMap) payload);
                }
                // Handles the task that opened a realtime HTTP connection. Labelled blocks route
                // errors: an IOException breaks to ioFailure and any other throwable breaks to
                // otherFailure. The normal path returns from inside the inner block. Every exit
                // closes the connection and clears the running flag before it chooses between
                // scheduling a reconnect and reporting an error.
                default: {
                    RealtimeClient client = (RealtimeClient) this.target;
                    PendingTaskImpl connectionTask = (PendingTaskImpl) this.payload;
                    client.getClass();
                    HttpURLConnection connection = null;
                    // Stays null until a response code has been read, which lets the failure paths
                    // tell an error raised before any response from one raised after a status was
                    // known.
                    Integer statusCode = null;
                    ioFailure:
                    {
                        Throwable failure;
                        otherFailure:
                        {
                            try {
                                if (!connectionTask.isSuccessful()) {
                                    Exception exception = connectionTask.getException();
                                    // Wraps the open failure as an IOException so it takes the
                                    // ioFailure path. Because no status exists yet, that path
                                    // treats it as retryable.
                                    throw new IOException(exception);
                                }
                                client.setConnectionRunning(true);
                                connection = (HttpURLConnection) connectionTask.getResult();
                            } catch (IOException e) {
                                break ioFailure;
                            } catch (Throwable e) {
                                failure = e;
                                break otherFailure;
                            }
                            int responseCode;
                            try {
                                responseCode = connection.getResponseCode();
                                statusCode = responseCode;
                            } catch (IOException e) {
                                break ioFailure;
                            } catch (Throwable e) {
                                failure = e;
                                break otherFailure;
                            }
                            // Only a 200 response resets the retry budget to 8, clears the backoff
                            // and starts listening on the stream. Once listen() returns, flow
                            // continues to the same close and decision code as any other status.
                            if (responseCode == 200) {
                                try {
                                    // keeps the IOException handler below reachable
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    synchronized (client) {
                                        client.retriesRemaining = 8;
                                    }
                                    client.metadata.setBackoff(0, FetchMetadata.DEFAULT_BACKOFF);
                                    client.startStream(connection).listen();
                                } catch (IOException e) {
                                    break ioFailure;
                                } catch (Throwable e) {
                                    failure = e;
                                    break otherFailure;
                                }
                            }
                            RealtimeClient.closeConnection(connection);
                            client.setConnectionRunning(false);
                            // Example: a retryable code records a failed attempt at the current
                            // time and schedules a reconnect. A 200 whose stream has ended also
                            // reconnects. A non-retryable 403 reads its message from the error
                            // stream, while other non-retryable codes use the formatted text with
                            // the status, and then onConnectionError runs.
                            boolean retryable = RealtimeClient.isRetryable(responseCode);
                            if (retryable) {
                                client.clock.getClass();
                                long currentTimeMillis = System.currentTimeMillis();
                                client.recordFailedAttempt(new Date(currentTimeMillis));
                            }
                            if (!retryable && responseCode != 200) {
                                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                                String errorMessage = responseCode == 403 ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : message;
                                new ServerException(responseCode, errorMessage, 0);
                                client.onConnectionError();
                                return TaskUtils.completed(null);
                            }
                            client.scheduleReconnect();
                            return TaskUtils.completed(null);
                        }
                        // On the otherFailure path, cleanup and the retry decision mirror the
                        // normal path. Afterwards the original throwable is rethrown, so the
                        // returned task fails with it.
                        RealtimeClient.closeConnection(connection);
                        client.setConnectionRunning(false);
                        int retry;
                        // When no status was read, retry is 1, so the unboxing in the check below
                        // is never reached with a null statusCode.
                        if (statusCode != null && !RealtimeClient.isRetryable(statusCode)) {
                            retry = 0;
                        } else {
                            retry = 1;
                        }
                        if (retry != 0) {
                            client.clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            client.recordFailedAttempt(new Date(currentTimeMillis));
                        }
                        if (retry == 0 && statusCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                            String errorMessage = statusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : message;
                            int code = statusCode;
                            new ServerException(code, errorMessage, 0);
                            client.onConnectionError();
                        } else {
                            client.scheduleReconnect();
                        }
                        throw failure;
                    }
                    // On the ioFailure path, the cleanup and decision match the other exits, but
                    // the I/O error is swallowed and a task completed with null is returned.
                    RealtimeClient.closeConnection(connection);
                    client.setConnectionRunning(false);
                    int retry;
                    if (statusCode != null && !RealtimeClient.isRetryable(statusCode)) {
                        retry = 0;
                    } else {
                        retry = 1;
                    }
                    if (retry != 0) {
                        client.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        client.recordFailedAttempt(new Date(currentTimeMillis));
                    }
                    // Reaching the else branch requires retry 0, which only happens when
                    // statusCode is non-null and not retryable.
                    if (retry != 0 || statusCode.intValue() == 200) {
                        client.scheduleReconnect();
                    } else {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", statusCode);
                        String errorMessage = statusCode.intValue() == 403 ? RealtimeClient.readErrorMessage(connection.getErrorStream()) : message;
                        int code = statusCode;
                        new ServerException(code, errorMessage, 0);
                        client.onConnectionError();
                    }
                    return TaskUtils.completed(null);
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the realtime branch escape unchanged, since rethrow's
            // cast to a type variable is erased at runtime.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the signal to target first and then to payload. If the first handler throws, the
     * second is not called.
     */
    @Override
    public void handle(Signal signal) {
        ((SignalSink) this.target).handle(signal);
        ((SignalSink) this.payload).handle(signal);
    }

    /**
     * Drives the two toolbar icons from the undo/redo state. An enabled icon gets full alpha and a
     * listener bound to the payload edit text, with 0 for the first icon and 1 for the second.
     * Setting a click listener also makes a view clickable, so enabling restores clicks. A
     * disabled icon is dimmed to 0.3 alpha, loses its listener and is marked non-clickable.
     */
    public void updateNavButtons(boolean canUndo, boolean canRedo) {
        UndoRedoEditText editText = (UndoRedoEditText) this.payload;
        Object uiCallback = this.target;
        NoteDetailActivity activity = (NoteDetailActivity) uiCallback;
        if (canUndo) {
            activity.moreIcon.setAlpha(1.0f);
            activity.moreIcon.setOnClickListener(new app.notedetail.listeners.UndoRedoClickListener(editText, 0));
        } else {
            activity.moreIcon.setAlpha(0.3f);
            activity.moreIcon.setOnClickListener(null);
            activity.moreIcon.setClickable(false);
        }
        if (canRedo) {
            activity.reminderIcon.setAlpha(1.0f);
            activity.reminderIcon.setOnClickListener(new app.notedetail.listeners.UndoRedoClickListener(editText, 1));
        } else {
            activity.reminderIcon.setAlpha(0.3f);
            activity.reminderIcon.setOnClickListener(null);
            activity.reminderIcon.setClickable(false);
        }
    }

    /**
     * Loads up to the store's loadLimit events. It starts with those matching the request's
     * urgency, then fills the remaining slots from the other urgencies in enum order. Example:
     * with a limit of 10 and 7 events loaded first, the next urgency may add at most 3, and once
     * the total reaches 10 the loop stops. Metadata rows are then merged into the loaded events.
     */
    @Override
    public Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        Object tracer = this.target;
        EventDatabase eventRecorder = (EventDatabase) tracer;
        StoreConfig storeConfig = eventRecorder.config;
        int limit = storeConfig.loadLimit;
        EventContext queryRequest = (EventContext) this.payload;
        ArrayList loadedEvents = eventRecorder.loadEvents(database, queryRequest, limit);
        Urgency[] values = Urgency.values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            Urgency urgency = values[index];
            // Skips the requested urgency, whose events were already loaded before the loop.
            if (urgency != queryRequest.urgency) {
                int loaded = loadedEvents.size();
                int remaining = storeConfig.loadLimit - loaded;
                if (remaining <= 0) {
                    break;
                }
                EventContext otherRequest = queryRequest.withUrgency(urgency);
                loadedEvents.addAll(eventRecorder.loadEvents(database, otherRequest, remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds a comma-separated list of numeric ids, for example "event_id IN (4,9)" for ids 4
        // and 9. With no loaded events, the string becomes "event_id IN ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < loadedEvents.size(); i++) {
            sb.append(((StoredEvent) loadedEvents.get(i)).id);
            if (i < loadedEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id into sets. The map is keyed by boxed Long
                // values, which match the containsKey and get lookups on StoredEvent ids below.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closes the cursor even if reading a row throws.
            cursor.close();
        }
        // Rewrites the list in place and keeps its order. Each event that has metadata is replaced
        // by a copy whose record, rebuilt from the original, carries every name/value pair. Events
        // without metadata are left as they were.
        ListIterator listIterator = loadedEvents.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (map.containsKey(storedEvent.id)) {
                com.bumptech.glide.i_2 builder = storedEvent.event.toBuilder();
                long id = storedEvent.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                    builder.a(entry.name, entry.value);
                }
                EventRecord record = builder.f();
                listIterator.set(new StoredEvent(id, storedEvent.context, record));
            }
        }
        return loadedEvents;
    }

    /**
     * Runs a store write chosen by kind and always returns null.
     */
    @Override
    public Object runDeletion() {
        Object obj = this.target;
        switch (this.kind) {
            case 3: {
                UploadRunner uploadRunner = (UploadRunner) obj;
                EventDatabase eventRecorder = (EventDatabase) uploadRunner.eventStore;
                eventRecorder.getClass();
                Iterable iterable = (Iterable) this.payload;
                // Checks for emptiness first, so no DELETE statement is built or executed for an
                // empty id set.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(iterable);
                    SQLiteStatement statement = eventRecorder.getDatabase().compileStatement(str);
                    statement.execute();
                    return null;
                }
                return null;
            }
            default: {
                UploadRunner uploadRunner = (UploadRunner) obj;
                uploadRunner.getClass();
                HashMap map = (HashMap) this.payload;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each map value must be an Integer, which is widened to the long count. Every
                    // key is recorded as a dropped-event tag with the same reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String tag = (String) entry.getKey();
                    ((EventDatabase) uploadRunner.metricsStore).recordDropped(count, reason, tag);
                }
                return null;
            }
        }
    }

    /**
     * Kind 6 builds a LibraryInfo pairing the target name with a value picked by the payload
     * adapter's own kind. Any other kind delegates to the payload spec's factory inside a trace
     * section. Each unavailable value becomes an empty string rather than null.
     */
    @Override
    public Object collectTaskInfo(RequestBuilder container) {
        String str;
        switch (this.kind) {
            case 6: {
                Context appContext = (Context) container.get(Context.class);
                switch (((DispatchAdapter) this.payload).kind) {
                    case 12:
                        ApplicationInfo applicationInfo = appContext.getApplicationInfo();
                        if (applicationInfo != null) {
                            str = String.valueOf(applicationInfo.targetSdkVersion);
                        } else {
                            str = "";
                        }
                        break;
                    case 13:
                        ApplicationInfo applicationInfo2 = appContext.getApplicationInfo();
                        // The minSdkVersion field of ApplicationInfo exists only from API 24, so
                        // older devices report an empty value.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            str = String.valueOf(applicationInfo2.minSdkVersion);
                        } else {
                            str = "";
                        }
                        break;
                    case 14:
                        // Tests the device features in a fixed order, so a device reporting both
                        // the television and watch features is labelled tv. The embedded feature
                        // is only checked on API 26 and above.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (sdkInt >= 26 && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        } else {
                            str = "";
                        }
                        break;
                    default:
                        // Looks up the package that installed this app. When no installer is
                        // recorded, the value is empty; otherwise it is passed through
                        // FirebaseCommonRegistrar.a first.
                        String installerPackageName = appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            str = "";
                        }
                        break;
                }
                return new LibraryInfo((String) this.target, str);
            }
            default: {
                String sectionName = (String) this.target;
                ComponentSpec componentSpec = (ComponentSpec) this.payload;
                try {
                    // Trace sections must begin and end on the same thread. The finally block
                    // closes the section even when the wrapped factory throws.
                    Trace.beginSection(sectionName);
                    return componentSpec.factory.collectTaskInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Stores the ad and the load time on the holder before notifying the listener, so the listener
     * reads the new ad and its timestamp.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ((AdHolder) this.target).ad = (zzbsx) nativeAd;
        ((AdHolder) this.target).lastLoadTime = System.currentTimeMillis();
        ((AdReadyListener) this.payload).onAdReady((AdHolder) this.target);
    }

    /**
     * Ignores its argument. Under the cache's lock, it replaces the cached task with one already
     * completed with the payload snapshot, then returns a separate completed task holding the same
     * snapshot.
     */
    @Override
    public PendingTaskImpl updateCachedResult(Object obj) {
        PendingTaskImpl result;
        ConfigCache cache = (ConfigCache) this.target;
        ConfigSnapshot snapshot = (ConfigSnapshot) this.payload;
        synchronized (cache) {
            cache.cachedTask = TaskUtils.completed(snapshot);
        }
        result = TaskUtils.completed(snapshot);
        return result;
    }

    /**
     * Finishes the payload intent whether the task succeeded or failed, since the task is never
     * inspected.
     */
    @Override
    public void onComplete(PendingTask task) {
        ((QueuedIntentService) this.target).finishIntent((Intent) this.payload);
    }

    /**
     * Pads the toolbar's top edge, which the side array {1} selects, using the toolbar height
     * resource and the insets. It then gives the help scroll view bottom padding from the bottom
     * inset.
     */
    @Override
    public void applyPaddingInsets(InsetValues insetValues) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 17: {
                AddWidgetActivity activity = (AddWidgetActivity) target;
                int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                Integer[] sides = {1};
                ToolbarInsets.apply((Toolbar) payload, dimensionPixelSize, insetValues, sides);
                View view = activity.findViewById(R.id.help_scroll);
                float f = insetValues.bottom;
                // Adds a 6dp margin converted to pixels. Example: at density 2.0 with a bottom
                // inset of 48, the padding is (int)(12 + 48) = 60.
                view.setPadding(0, 0, 0, (int) (6.0f * activity.getResources().getDisplayMetrics().density + f));
                return;
            }
            default: {
                HelperActivity activity = (HelperActivity) target;
                int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                Integer[] sides = {1};
                ToolbarInsets.apply((Toolbar) payload, dimensionPixelSize, insetValues, sides);
                activity.findViewById(R.id.help_scroll).setPadding(0, 0, 0, insetValues.bottom);
                return;
            }
        }
    }

    /**
     * Turns the system insets into view padding and returns CONSUMED, so the insets are not passed
     * further down the view tree.
     */
    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat state) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 16: {
                ThemeAdaptToolbarLinearLayout layout = (ThemeAdaptToolbarLinearLayout) target;
                InsetValues insetValues = state.impl.getInsets(143);
                layout.topOffset = insetValues.top;
                layout.updateBackground((Context) payload);
                // Records the top inset on the layout and refreshes its background from the
                // payload context before padding all four sides.
                layout.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                InsetValues insetValues = state.impl.getInsets(143);
                // In this branch target is an array of side codes: 0 left, 1 top, 2 right, 3
                // bottom. An empty array applies all four insets, and any other code is ignored.
                // Example: {1,3} gives padding (0, top, 0, bottom).
                Integer[] sides = (Integer[]) target;
                int left;
                int right;
                int top;
                int bottom;
                if (sides.length == 0) {
                    left = insetValues.left;
                    right = insetValues.right;
                    top = insetValues.top;
                    bottom = insetValues.bottom;
                } else {
                    bottom = 0;
                    left = 0;
                    right = 0;
                    top = 0;
                    for (Integer side : sides) {
                        if (side.intValue() == 0) {
                            left = insetValues.left;
                        } else if (side.intValue() == 1) {
                            top = insetValues.top;
                        } else if (side.intValue() == 2) {
                            right = insetValues.right;
                        } else if (side.intValue() == 3) {
                            bottom = insetValues.bottom;
                        }
                    }
                }
                ((View) payload).setPadding(left, top, right, bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    /**
     * Fixes kind at 20, which the j method handles in its default branch. The marker argument is
     * not stored.
     */
    public UndoControl(Marker marker, Context context, ResponseCallback callback) {
        this.kind = 20;
        this.target = context;
        this.payload = callback;
    }

    /**
     * For kind 15, hands an account result to the backup screen and then to the optional callback.
     * Otherwise, it treats the argument as an instance token and turns off performance monitoring
     * and crash reporting. It then posts the token and project id as JSON to a deletion endpoint,
     * and the payload callback receives the response.
     */
    @Override
    public void j(Object obj) {
        Object callback = this.payload;
        Object next = this.target;
        switch (this.kind) {
            case 15: {
                m4.b_2 accountResult = (m4.b_2) obj;
                BackupActivity activity = (BackupActivity) next;
                Objects.toString(accountResult.q);
                activity.setAuthResult(accountResult);
                BackupResultCallback signInCallback = (BackupResultCallback) callback;
                // The callback is optional. When it is null, only the activity receives the
                // result.
                if (signInCallback != null) {
                    signInCallback.onAuthorized(accountResult);
                }
                return;
            }
            default: {
                String token = (String) obj;
                Context appContext = ((Context) next).getApplicationContext();
                // Each disabling step has its own try block, so a failure in one neither stops the
                // others nor prevents the request.
                try {
                    FirebaseAnalytics.getInstance(appContext).a.zzj();
                    FirebaseAnalytics.getInstance(appContext).a.zza(Boolean.FALSE);
                } catch (Throwable unused) {
                }
                try {
                    PerfLogger perfLogger = PerformanceService.logger;
                    ((PerformanceService) AppInstance.getInstance().get(PerformanceService.class)).setEnabled(false);
                } catch (Throwable unused2) {
                }
                try {
                    CrashReporter.getInstance().setEnabled(false);
                } catch (Throwable unused3) {
                }
                AppInstance appInstance = AppInstance.getInstance();
                // The app instance is checked as active before its options are read for the
                // project id.
                appInstance.ensureActive();
                String projectId = appInstance.options.projectId;
                ClientBuilder clientBuilder = new ClientBuilder();
                HttpClient client = new HttpClient(clientBuilder);
                Pattern pattern = ContentType.TYPE_PATTERN;
                ContentType contentType = ContentType.get("application/json; charset=utf-8");
                MapValue content = new MapValue();
                Value nullValue = NullValue.INSTANCE;
                // A null token is sent as JSON null rather than omitted, and a missing project id
                // is handled the same way.
                Value instanceValue = token == null ? nullValue : new TextValue(token);
                OrderedMap members = content.members;
                members.put("APP_INSTANCE_ID", instanceValue);
                members.put("firebaseProjectId", projectId != null ? new TextValue(projectId) : nullValue);
                String payloadJson = content.toString();
                Charset defaultCharset = CharsetConstants.UTF8;
                String[] parameters = contentType.parameters;
                // The parameters array holds flattened name/value pairs. The loop visits the even
                // indices up to last, compares each name with "charset" and takes the value that
                // follows it. A negative last skips the scan.
                int last = Progressions.lastElement(0, parameters.length - 1, 2);
                String charsetName;
                search:
                {
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            if (TextChecks.namesMatch(parameters[index], "charset")) {
                                charsetName = parameters[index + 1];
                                break search;
                            }
                            if (index == last) {
                                break;
                            }
                            index += 2;
                        }
                    }
                    charsetName = null;
                }
                Charset charset;
                if (charsetName != null) {
                    try {
                        // An unsupported or malformed charset name yields null here instead of
                        // throwing, which leads to the UTF-8 fallback below.
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException e) {
                        charset = null;
                    }
                } else {
                    charset = null;
                }
                // When no usable charset is found, encodes as UTF-8 and appends a UTF-8 charset to
                // the content type. If that combined string fails to parse, the content type is
                // left null.
                if (charset == null) {
                    charset = CharsetConstants.UTF8;
                    Pattern typePattern = ContentType.TYPE_PATTERN;
                    String withCharset = contentType + "; charset=utf-8";
                    contentType = null;
                    try {
                        contentType = ContentType.get(withCharset);
                    } catch (IllegalArgumentException e) {
                    }
                }
                byte[] bytes = payloadJson.getBytes(charset);
                int length = bytes.length;
                // Validates the offset and length against the array before the body wraps the
                // whole byte array.
                ByteChecks.checkRange(bytes.length, 0, length);
                ByteBody requestBody = new ByteBody(contentType, length, 1, bytes);
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.method("POST", requestBody);
                String url = "https://service.example/requestDeleteUserData";
                // The scheme is rewritten only for URLs starting with ws: or wss: (compared
                // ignoring case), which become http: and https:. This https address passes through
                // unchanged.
                if (TextChecks.startsWith("https://service.example/requestDeleteUserData", "ws:", true)) {
                    StringBuilder sb2 = new StringBuilder("http:");
                    String substring = "https://service.example/requestDeleteUserData".substring(3);
                    sb2.append(substring);
                    url = sb2.toString();
                } else if (TextChecks.startsWith("https://service.example/requestDeleteUserData", "wss:", true)) {
                    StringBuilder sb3 = new StringBuilder("https:");
                    String substring2 = "https://service.example/requestDeleteUserData".substring(4);
                    sb3.append(substring2);
                    url = sb3.toString();
                }
                UrlBuilder urlBuilder = new UrlBuilder();
                // Parses the URL with no base, so it must be absolute.
                urlBuilder.parse(null, url);
                requestBuilder.url = urlBuilder.build();
                HttpRequest request = requestBuilder.build();
                // Sends the request asynchronously on a new client through the instrumented
                // enqueue wrapper. The payload callback passed to the constructor receives the
                // response or the failure.
                FirebasePerfOkHttpClient.enqueue(new PendingCall(client, request), (ResponseCallback) callback);
                return;
            }
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), which tells the
        // compiler that branch ends.
        throw (T) thrown;
    }
}
