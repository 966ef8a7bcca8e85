/*
 * Multipurpose object whose untyped primary and secondary slots hold different types depending on
 * the constructor, with kind recording that choice. The uses shown are a view-holder info store
 * (kind 12), a key=value list printer (kind 7), billing callbacks forwarded to a manager's main
 * handler, a lazily built transport backend table, an event store factory and a shared singleton.
 * Only toString switches on kind. The other methods that read the slots cast them directly, so
 * calling one on an instance built for another use throws ClassCastException.
 */
package app.startup2;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.lifecycle.z_2;

import collection.IndexedMap;
import collection.LongSparseMap;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import encode.BillingRepository;
import encode.ResourceTranscoderFactory;

import eventbase.BaseEvent;

import events.EventListener;
import events.ResultEvent;
import events.ValueEvent;

import inject.InstanceProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.notification.NotificationState;

import recycler.InfoRecord;
import recycler.RecyclerViewHolder;

import resource.ResourceHandle;

import tracker.EventTracker;

import viewcompat.HolderInfo;

public final class BillingTask implements InstanceProvider, EventListener, ResourceTranscoderFactory, com.android.billingclient.api.BillingClientStateListener
{
    public Object primary, secondary;
    public final int kind;

    /**
     * Finds the holder's record, or takes a new one from InfoRecord's pool, then stores the post
     * info and sets bit 8, which consumeFlags(holder, 8) later returns and clears.
     */
    public void setPostCallback(RecyclerViewHolder viewHolder, HolderInfo callback)
    {
        IndexedMap dvh = (IndexedMap) this.primary;
        InfoRecord recti = (InfoRecord) dvh.getOrDefault(viewHolder, null);
        if(recti == null) {
            recti = InfoRecord.obtain();
            dvh.put(viewHolder, recti);
        }
        recti.postInfo = callback;
        recti.flags |= 8;
    }

    @Override
    public String toString()
    {
        StringBuilder final_url;
        switch(this.kind)
        {
            // Builds the secondary's simple class name followed by each addParam entry in order,
            // for example Foo{size=5, mode=x}; an empty list gives Foo{}.
            case 7:
                final_url = new StringBuilder(100);
                final_url.append(this.secondary.getClass().getSimpleName());
                final_url.append('{');
                ArrayList url_list = (ArrayList) this.primary;
                int i = 0;
                for(int len =  url_list.size(); i < len; i++) {
                    final_url.append((String)url_list.get(i));
                    if(i < len-1) {
                        final_url.append(", ");
                    }
                }
                final_url.append('}');
                return final_url.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Every event reaches the z_2 in primary through h first. After that, ResultEvents go to the
     * tracker's onResult, ValueEvents pass only their value to onValue, and other event types stop
     * after h.
     */
    public void dispatchEvent(BaseEvent event)
    {
        ((z_2) this.primary).h(event);
        boolean isR = event instanceof ResultEvent;
        EventTracker adObject = (EventTracker)this.secondary;
        if(isR) {
            adObject.onResult((ResultEvent)event);
            return;
        }
        if(event instanceof ValueEvent) {
            adObject.onValue(((ValueEvent)event).value);
        }
    }

    @Override
    public int getEncodingStrategy(BillingRepository options)
    {
        return 2;
    }

    public BillingTask(int kind, Object o1, Object o2)
    {
        this.kind = kind;
        this.primary = o1;
        this.secondary = o2;
    }

    public BillingTask(Object primary, int kind)
    {
        this.kind = kind;
        this.primary = primary;
        this.secondary = null;
    }

    public BillingTask(int kind, boolean b)
    {
        this.kind = kind;
    }

    public BillingTask(int kind)
    {
        this.kind = kind;
        switch(kind)
        {
            // Kind 12 starts with the empty stores that setPostCallback, clearFlagPending,
            // consumeFlags and removeEntry cast.
            case 12:
                this.primary = new IndexedMap();
                this.secondary = new LongSparseMap();
                break;
            default:
                this.primary = new z_2();
                this.secondary = new EventTracker();
                // Every other kind dispatches START_EVENT at once, so both z_2 and the tracker see
                // it before any later event.
                this.dispatchEvent(EventListener.START_EVENT);
                break;
        }
    }

    public BillingTask(cache.CacheSource source)
    {
        this.kind = 4;
        // Kind 4 keeps the cache source in primary and, in secondary, a map whose individual calls
        // are synchronized.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = source;
    }

    public BillingTask(Object signature)
    {
        this.secondary = signature;
        this.primary = new ArrayList();
        this.kind = 7;
    }

    @Override
    public boolean writeResource(Object signature, File path, BillingRepository options)
    {
        // Unwraps the handle's BitmapDrawable, pairs its bitmap with the BitmapCache in primary
        // and lets the encoder in secondary write it, returning that encoder's result.
        return ((encoder.BitmapFileEncoder)this.secondary).writeResource(new encoder.BitmapHolder(((BitmapDrawable)((ResourceHandle)signature).get()).getBitmap(), (pool.BitmapCache)this.primary), path, options);
    }

    /**
     * The value comes second in the stored string: addParam(5, "size") appends size=5.
     */
    public void addParam(Object param, String url)
    {
        ((ArrayList) this.primary).add(url + "=" + param);
    }

    public static void updateActiveService(Context context)
    {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Targets this app's own provider authority, the package name plus
            // .active.impl.provider. ContentResolver.call throws IllegalArgumentException for an
            // unknown authority; it is printed and swallowed so the caller continues.
            Uri uri = Uri.parse("content://" + context.getPackageName() + ".active.impl.provider");
            resolver.call(uri, "method_update_bind_active_service", null, null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static volatile BillingTask instance;
    public static BillingTask getInstance()
    {
        // Double-checked locking: volatile publishes the finished object to other threads, and the
        // second check under the lock stops two threads that both saw null from each creating one.
        if(instance == null)
            synchronized(BillingTask.class)
            {
                if(instance == null)
                {
                    BillingTask configProcessor = new BillingTask(0, false);
                    configProcessor.primary = new ActiveProcessConfig(1000L, false, false);
                    configProcessor.secondary = new NotificationState(0, null, 1);
                    instance = configProcessor;
                }
            }
        return instance;
    }

    public CctBackendFactory createBackend(String str_key) {
        // The backend table is built once on the first call and kept in secondary; primary must be
        // a Context.
        if (this.secondary == null) {
            Object metaData = null;
            try {
                PackageManager pm = ((Context)this.primary).getPackageManager();
                if (pm != null) {
                    // Reads the meta-data of the TransportBackendDiscovery service in this
                    // package; a missing service or package manager leaves the table empty.
                    ServiceInfo s = pm.getServiceInfo(new ComponentName(((Context)this.primary), TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (s != null) {
                        metaData = s.metaData;
                    }
                }
            }
            catch (PackageManager.NameNotFoundException unused) {
            }
            Object v1 = metaData != null ? new HashMap() : Collections.EMPTY_MAP;
            if (metaData != null) {
                for (String backendName: ((BaseBundle)metaData).keySet()) {
                    Object value = ((BaseBundle)metaData).get(backendName);
                    // Only string values under keys starting with backend: are used. Each trimmed,
                    // non-empty comma-separated part becomes a key mapped to the text after that
                    // 8-character prefix, so backend:cct with value "a.B, ,c.D" stores a.B and
                    // c.D, both mapped to cct.
                    if (value instanceof String &&
                            backendName.startsWith("backend:")
                    ) {
                        for (String classString : ((String) value).split(",", -1)) {
                            classString = classString.trim();
                            if (!classString.isEmpty()) {
                                ((Map) v1).put(classString, backendName.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = v1;
        }

        // The value found for str_key is loaded as a class name; no entry returns null.
        String class_string = (String)((Map)this.secondary).get(str_key);
        if(class_string == null)
            return null;

        try {
            Class<?> clazz = Class.forName(class_string);
            // Needs a no-argument constructor. Each caught reflective failure returns null, the
            // same as a missing key. A class that is not a CctBackendFactory makes asSubclass
            // throw ClassCastException, which is not caught here.
            Object backend = clazz.asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            return (CctBackendFactory)backend;
        } catch (ClassNotFoundException unused) {
            new StringBuilder("Class ").append(class_string).append(" is not found.");
            return null;
        } catch (IllegalAccessException unused) {
            new StringBuilder("Could not instantiate ").append(class_string).append(".");
            return null;
        } catch (InstantiationException unused) {
            new StringBuilder("Could not instantiate ").append(class_string).append(".");
            return null;
        } catch (NoSuchMethodException unused) {
            "Could not instantiate ".concat(class_string);
            return null;
        } catch (InvocationTargetException unused) {
            "Could not instantiate ".concat(class_string);
            return null;
        }
    }

    public BillingTask(Animator animator)
    {
        this.kind = 6;
        this.primary = null;
        this.secondary = animator;
    }

    public void clearFlagPending(RecyclerViewHolder viewHolder)
    {
        IndexedMap dvh = (IndexedMap) this.primary;
        InfoRecord recti = (InfoRecord) dvh.getOrDefault(viewHolder, null);
        if(recti == null)
        {
            return;
        }
        // Clears bit 1 only. The record stays in the map even if no bits remain, and an unknown
        // holder is ignored.
        recti.flags &= ~1;
    }

    /**
     * The flag must be 4 or 8: a set bit of any other value throws, while an unset bit or an
     * unknown holder returns null. Once neither 4 nor 8 remains (mask 0xc), the record is removed,
     * cleared and pooled. For example, flags 12 with consume 4 leaves 8 and keeps the record; a
     * following consume 8 recycles it.
     */
    public HolderInfo consumeFlags(RecyclerViewHolder viewHolder, int flag)
    {
        HolderInfo result;
        IndexedMap dvh = (IndexedMap) this.primary;
        int index = dvh.indexOfKey(viewHolder);
        if(index >= 0)
        {
            InfoRecord recti = (InfoRecord) dvh.valueAt(index);
            if(recti != null && (recti.flags & flag) != 0)
            {
                recti.flags = recti.flags & ~flag;
                if(flag == 4)
                    result = recti.preInfo;
                else if(flag == 8)
                    result = recti.postInfo;
                else
                    throw new IllegalArgumentException("Must provide flag PRE or POST");

                if((recti.flags & 0xc) == 0)
                {
                    dvh.removeAt(index);
                    recti.flags = 0;
                    recti.preInfo = null;
                    recti.postInfo = null;
                    InfoRecord.POOL.release(recti);
                }

                return result;
            }
        }
        return null;
    }

    public void removeEntry(RecyclerViewHolder recyclerViewHolder) {
        LongSparseMap longSparseArray = (LongSparseMap) this.secondary;
        // Scans the LongSparseMap from its last index for the first value that is this same
        // holder. Only that slot is replaced with DELETED, and garbage is set instead of shifting
        // the arrays.
        int size = longSparseArray.size() - 1;
        while (true) {
            if (size < 0) {
                break;
            } else if (recyclerViewHolder == longSparseArray.valueAt(size)) {
                Object[] objArr = longSparseArray.values;
                Object obj = objArr[size];
                Object obj2 = LongSparseMap.DELETED;
                if (obj != obj2) {
                    objArr[size] = obj2;
                    longSparseArray.garbage = true;
                }
                break;
            } else {
                size--;
            }
        }
        // Then drops the holder's record from the IndexedMap and returns it, cleared, to the pool.
        InfoRecord recti = (InfoRecord) ((IndexedMap) this.primary).remove(recyclerViewHolder);
        if (recti != null) {
            recti.flags = 0;
            recti.preInfo = null;
            recti.postInfo = null;
            InfoRecord.POOL.release(recti);
        }
    }

    @Override
    public void onBillingSetupFinished(h1.d_2 billingResult) {
        postEvent(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Posts a ListenerNotifier with 2 to the manager's main handler, so listeners run on that
        // handler's thread.
        app.billing.BillingManager manager = (app.billing.BillingManager) this.primary;
        manager.mainHandler.post(new app.billing.ListenerNotifier(manager, 2));
    }

    public void postEvent(h1.d_2 response) {
        app.billing.BillingManager manager = (app.billing.BillingManager) this.primary;
        // primary must be the manager and secondary a Function0; both go with the response into a
        // TaskRunner (15) that runs on the main handler.
        manager.mainHandler.post(new app.messaging.TaskRunner(response, manager, (kotlin.jvm.functions.Function0) this.secondary, 15));
    }

    @Override
    public Object get() {
        // Builds a new EventStore on each call from fresh time and clock sources, the default
        // config, the schema that primary's get returns and the provider in secondary. Nothing is
        // cached.
        time.TimeSource firstClock = new time.TimeSource(4);
        clock.ClockSource secondClock = new clock.ClockSource(4);
        eventstore.StoreConfig config = eventstore.StoreConfig.DEFAULT;
        Object schema = ((app.ad.splash.ProductRequest) this.primary).get();
        return new eventstore.EventStore(firstClock, secondClock, config, (eventstore.StoreSchema) schema, (provide.ValueProvider) this.secondary);
    }
}
