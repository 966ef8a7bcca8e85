/*
 * Bundles several small callback implementations into one object whose integer kind, set at
 * construction, selects what each interface method does. then() and chain() give a result without
 * using their input; apply() encodes an event, reads transport contexts from SQLite, or serializes
 * a metric message; notifyCallback() forwards transition events; and create() supplies component
 * instances and executors. handle() and onFailure() do nothing, and get() always throws. A kind a
 * method does not list does not fail: it takes that method's default branch.
 */
package app.messaging;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import codec.RecordCodec;
import components.ComponentFactory;
import components.LazyValue;
import contexts.ContextRecord;
import events.EncodableEvent;
import inject.ProviderHandler;
import inject.ValueProvider;
import mapping.ValueMapper;
import metrics.MetricMessage;
import persistence.DatabaseFunction;
import priorities.PriorityCodec;
import providers.ValueSource;
import registry.GlobalRegistry;
import registry.RegistryEntry;
import registry.RegistryPublisher;
import results.EventResult;
import results.ValueResult;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessHandler;
import tasks.TaskContinuation;
import taskutil.TaskFactory;
import threading.SharedExecutor;
import transition.CallbackNotifier;
import transition.TransitionCallback;
import transition.TransitionItem;
import transport.PayloadTransformer;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchAdapter implements TaskContinuation, ValueMapper, PayloadTransformer, ComponentFactory, CallbackNotifier, DatabaseFunction,
        ValueSource, SuccessHandler, ProviderHandler, FailureListener {

    /**
     * Only kinds that match the interface in use change behavior; for example, kinds 5 to 8 matter
     * only to notifyCallback, while every other method treats them as its default.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) {
        // Kind 0 turns any task into 403 without reading it, and every other kind gives -1.
        switch (kind) {
            case 0:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void handle(ValueProvider provider) {
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 3:
                // An encode failure is swallowed, and the bytes written before it, possibly none,
                // are returned.
                EncodableEvent proto = (EncodableEvent) obj;
                proto.getClass();
                RecordCodec encoder = EventEncoding.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(proto, byteStream);
                } catch (IOException e) {
                    // couldn't encode
                }
                return byteStream.toByteArray();
            case 10:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // Only contexts with at least one event are selected, and distinct removes the
                // repeats produced by the join with events.
                Cursor cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    ArrayList list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        RecordCodec builder = ContextRecord.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        // Priority is stored as an int and turned back into a priority by
                        // PriorityCodec.
                        builder.priority = PriorityCodec.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a NULL column gives null extras, not
                        // an empty array.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            default:
                MetricMessage message = (MetricMessage) obj;
                message.getClass();
                try {
                    // An array of exactly size bytes is filled, and if size minus the output's f
                    // field is not zero afterwards, an IllegalStateException is thrown.
                    int size = message.h(null);
                    byte[] data = new byte[size];
                    com.google.protobuf.f_2 output = new com.google.protobuf.f_2(data, size);
                    message.i(output);
                    if (size - output.f != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return data;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + MetricMessage.class.getName()
                            + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    @Override
    public void notifyCallback(TransitionCallback callback, TransitionItem transition) {
        // Kinds 5 to 8 map to start, end, cancel and pause, and every other kind maps to resume.
        switch (kind) {
            case 5:
                callback.onStart(transition);
                break;
            case 6:
                callback.onEnd(transition);
                break;
            case 7:
                callback.onCancel(transition);
                break;
            case 8:
                callback.onPause();
                break;
            default:
                callback.onResume();
                break;
        }
    }

    @Override
    public Object get() {
        // Always throws, so this adapter never supplies a value.
        throw new IllegalStateException();
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (kind) {
            case 4:
                return FirebasePerfRegistrar.a(lookup);
            case 19:
                return AbtRegistrar.a(lookup);
            case 20:
                Set interceptors = lookup.allOf(RegistryEntry.class);
                GlobalRegistry provider = GlobalRegistry.instance;
                // The unlocked read skips locking once the registry exists, and the second check
                // inside the class lock makes sure only one instance gets stored.
                if (provider == null) {
                    synchronized (GlobalRegistry.class) {
                        provider = GlobalRegistry.instance;
                        if (provider == null) {
                            provider = new GlobalRegistry(0);
                            GlobalRegistry.instance = provider;
                        }
                    }
                }
                return new RegistryPublisher(interceptors, provider);
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyValue executor = ExecutorsRegistrar.a;
                // Every unlisted kind returns the shared executor singleton.
                return SharedExecutor.INSTANCE;
        }
    }

    @Override
    public PendingTask chain(Object obj) {
        // Both branches ignore the input and return a task already completed with null.
        switch (kind) {
            case 21:
                EventResult transportEvent = (EventResult) obj;
                Object data = null;
                return TaskFactory.forValue(data);
            default:
                ValueResult nonceData = (ValueResult) obj;
                data = null;
                return TaskFactory.forValue(data);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // no-op
    }
}
