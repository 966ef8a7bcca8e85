/*
 * Puts one of two signal services, a primary zzavr and a fallback zzavk, behind the zzavn
 * interface and picks between them on every call. The constructor reads feature flags and starts
 * run() either on a background executor or inline. run() builds the chosen service, stores it in
 * an AtomicReference, then releases initLatch and drops appContext and config. Several calls block
 * on that latch before delegating. Motion and three-int events that arrive before any service
 * exists are queued in pendingEvents and replayed in order before the next delegated call.
 */
package app.ads.signals;

import N4.N0_2;
import N4.s0_2;

import S3.s_2;
import S3.t_2;

import adsinternal.AdsBuild;
import V3.S_2;
import S3.m_2;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzart;
import com.google.android.gms.internal.ads.zzarv;
import com.google.android.gms.internal.ads.zzavg;
import com.google.android.gms.internal.ads.zzavk;
import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzavr;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbda;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzcad;
import com.google.android.gms.internal.ads.zzfnz;
import com.google.android.gms.internal.ads.zzfoz;
import com.google.android.gms.internal.ads.zzfpt;
import com.google.android.gms.internal.ads.zzgdb;

import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SignalCollector
    implements Runnable, zzavn {
    /**
     * Captured once at class load and passed to zzavg.zza when zzg times out.
     */
    public static final long startTime = System.currentTimeMillis();
    public final Context context;
    public final zzfnz errorReporter;
    public final ExecutorService executor;
    /**
     * Kept apart from config because run() nulls config when setup ends, and zzg still reads
     * originalConfig.n afterwards.
     */
    public final W3.a_2 originalConfig;
    public final boolean sandboxEnabled;
    public final boolean useNewSignals;
    /**
     * Set by run(): fallbackSignals holds the zzavk built in mode 2, and primarySignals holds the
     * zzavr from initPrimaryService. Either may still be null when read.
     */
    public final AtomicReference fallbackSignals;
    public final AtomicReference primarySignals;
    /**
     * Queued events awaiting a service. One-element arrays hold a MotionEvent and three-element
     * arrays hold three Integers. flushPendingEvents replays and then clears them.
     */
    public final Vector pendingEvents;
    public W3.a_2 config;
    /**
     * Counted down once, in run()'s finally block, so waiters are released even if building a
     * service throws.
     */
    public final CountDownLatch initLatch;
    /**
     * Nulled at the end of run(). isSupported and initPrimaryService read it, so they only work
     * before that point.
     */
    public Context appContext;
    /**
     * 1 selects primarySignals and 2 selects fallbackSignals. run() can lower it from 2 to 1 when
     * the fallback is not used.
     */
    public int signalMode;
    public final boolean preloadEnabled;
    /**
     * When true, getActiveService ignores useNewSignals and goes by signalMode alone.
     */
    public boolean useFallback;

    public SignalCollector(Context context, W3.a_2 config) {
        this.appContext = context;
        this.pendingEvents = new Vector();
        this.primarySignals = new AtomicReference();
        this.fallbackSignals = new AtomicReference();
        this.initLatch = new CountDownLatch(1);
        this.context = context;
        this.config = config;
        this.originalConfig = config;
        this.executor = Executors.newCachedThreadPool();
        zzbct flag = zzbdc.zzcF;
        t_2 adConfig = t_2.d;
        this.sandboxEnabled = (Boolean)adConfig.c.zzb(flag);
        this.errorReporter = zzfnz.zza(context, executor, sandboxEnabled);
        this.useNewSignals = (Boolean)adConfig.c.zzb(zzbdc.zzcC);
        this.preloadEnabled = (Boolean)adConfig.c.zzb(zzbdc.zzcG);
        // Flag zzcE sets the starting mode: true gives 2, false gives 1.
        this.signalMode = (Boolean)adConfig.c.zzb(zzbdc.zzcE) ? 2 : 1;
        zzbct checkOnLoadFlag = zzbdc.zzdI;
        zzbda flags = adConfig.c;
        // With zzdI off, the support check runs here on the constructor's thread. With it on,
        // run() performs the check instead.
        if (!(Boolean)flags.zzb(checkOnLoadFlag)) {
            useFallback = isSupported();
        }
        boolean runAsync = (Boolean)flags.zzb(zzbdc.zzdC);
        // With zzdC on, run() is always posted to zzcad.zza. Otherwise it is posted only from the
        // main thread and runs inline on any other thread, so a background caller returns with the
        // latch already released.
        if (runAsync) {
            zzcad.zza.execute(this);
        } else {
            W3.d_2 clientUtil = s_2.f.a;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                zzcad.zza.execute(this);
            } else {
                this.run();
            }
        }
    }

    /**
     * Waits for setup, replays queued events, then asks the active service for signals with the
     * application context when one exists. Returns "" if the wait is interrupted or no service is
     * set.
     */
    public final String collectSignals(Context context){
        if (!awaitInit())
            return "";
        zzavn activeService = getActiveService();
        if (activeService == null)
            return "";
        flushPendingEvents();
        Context context1 = context.getApplicationContext();
        if (context1 == null) {
            context1 = context;
        }
        return activeService.zzf(context1);
    }

    public final boolean isSupported(){
        Context context = this.appContext;
        // The support check combines the zzfoz.zzb result, a task wrapping this collector and flag
        // zzcD in a zzfpt, and returns its zzd(1) answer.
        r8.h task = new r8.h(this);
        int result = zzfoz.zzb(context, this.errorReporter);
        zzbct flag = zzbdc.zzcD;
        t_2 adConfig = t_2.d;
        boolean enabled = (Boolean)adConfig.c.zzb(flag);
        zzfpt checker = new zzfpt(context, result, task, enabled);
        return checker.zzd(1);
    }

    /**
     * Blocks until run() counts the latch down. On interrupt it logs through W3.j_2.h(5) and
     * returns false, and every caller then returns an empty result or does nothing.
     */
    public final boolean awaitInit() {
        try {
            initLatch.await();
            return true;
        } catch (InterruptedException e) {
            int i = AdsBuild.version;
            W3.j_2.h(5);
            return false;
        }
    }

    public final zzavn getActiveService() {
        // Example: useNewSignals true and useFallback false gives 1 regardless of signalMode, so
        // primarySignals is read. Any other combination lets signalMode decide.
        int i = useNewSignals && !this.useFallback ? 1 : signalMode;
        if (i == 2) {
            return (zzavn)fallbackSignals.get();
        } else {
            return (zzavn)primarySignals.get();
        }
    }

    public final void flushPendingEvents(){
        zzavn activeService;
        Vector vector = this.pendingEvents;
        activeService = this.getActiveService();
        // Returns early with the queue untouched when it is empty or no service exists, so events
        // wait for a later call.
        if (vector.isEmpty())
            return;
        if (activeService == null)
            return;
        Iterator iterator = vector.iterator();
        while (iterator.hasNext()) {
            // Arrays of any other length are skipped here but still removed by the clear below.
            Object[] event = (Object[])iterator.next();
            int length = event.length;
            if (length == 1) {
                activeService.zzk((MotionEvent)event[0]);
                continue;
            }
            if (length == 3) {
                activeService.zzl(
                    (Integer) event[0],
                    (Integer) event[1],
                    (Integer) event[2]
                );
            }
        }
        // Clearing only after the whole loop ensures replayed events are not sent a second time by
        // the next flush.
        vector.clear();
    }

    /**
     * Builds a zzarv request from fullCollection and config.n and stores a new zzavr in
     * primarySignals. It reads config and appContext, so it must run inside run() before they are
     * nulled.
     */
    public final void initPrimaryService(boolean fullCollection){
        String string = this.config.n;
        Context context = this.appContext;
        Context context2 = context.getApplicationContext();
        if (context2 != null) {
            context = context2;
        }
        zzart builder = zzarv.zza();
        builder.zza(fullCollection);
        builder.zzb(string);
        zzarv request = (zzarv)builder.zzbn();
        zzavr service = zzavr.zzt(context, new zzavp(request));
        primarySignals.set(service);
    }

    @Override
    public final void run() {
        CountDownLatch countDownLatch = this.initLatch;
        try {
            zzbct checkOnLoadFlag = zzbdc.zzdI;
            t_2 adConfig = t_2.d;
            zzbda flags = adConfig.c;
            boolean checkOnLoad = (Boolean)flags.zzb(checkOnLoadFlag);
            // With zzdI on, the support check runs here rather than in the constructor, wherever
            // run() itself is running.
            if (checkOnLoad) {
                this.useFallback = this.isSupported();
            }
            boolean configEnabled = this.config.q;
            zzbct disableFlag = zzbdc.zzbh;
            boolean disabled = (Boolean)adConfig.c.zzb(disableFlag);
            // Full collection requires config.q to be true and flag zzbh to be false.
            boolean fullCollection = !disabled && configEnabled;
            // Same choice as getActiveService, made here to decide which service to build.
            int mode = this.useNewSignals && !this.useFallback ? 1 : this.signalMode;
            if (mode == 1) {
                this.initPrimaryService(fullCollection);
                // Mode 1 with signalMode still 2 means useNewSignals overrode it. An N0_2 task
                // with the same fullCollection value is then also started on the executor.
                if (this.signalMode == 2) {
                    ExecutorService executorService = this.executor;
                    N0_2 task = new N0_2(this, fullCollection, 1);
                    executorService.execute(task);
                }
            } else {
                long nowMillis = System.currentTimeMillis();
                try {
                    Context context = this.appContext;
                    W3.a_2 currentConfig = this.config;
                    boolean sandbox = this.sandboxEnabled;
                    zzart builder = zzarv.zza();
                    builder.zza(fullCollection);
                    builder.zzb(currentConfig.n);
                    zzarv request = (zzarv)builder.zzbn();
                    Context context2 = context.getApplicationContext();
                    if (context2 == null) {
                        context2 = context;
                    }
                    zzavk signals = zzavk.zza(context2, request, sandbox);
                    this.fallbackSignals.set(signals);
                    // With preloading on, a fallback whose zzr() is false drops the mode to 1 and
                    // builds the primary service as well, so getActiveService then returns
                    // primarySignals.
                    if (this.preloadEnabled && !signals.zzr()) {
                        this.signalMode = 1;
                        this.initPrimaryService(fullCollection);
                    }
                } catch (NullPointerException e) {
                    this.signalMode = 1;
                    this.initPrimaryService(fullCollection);
                    this.errorReporter.zzc(2031, System.currentTimeMillis() - nowMillis, e);
                }
            }
        } finally {
            // Released in finally so waiters wake even when setup throws. Only originalConfig
            // stays available afterwards.
            countDownLatch.countDown();
            appContext = null;
            config = null;
        }
    }

    @Override
    public final String zzd(Context context, String str, View view) {
        return this.zze(context, str, view, null);
    }

    @Override
    public final String zze(Context context, String str, View view, Activity activity) {
        if (!this.awaitInit()) {
            return "";
        }
        zzavn service = this.getActiveService();
        zzbct flag = zzbdc.zzkT;
        // With flag zzkT on, S_2.i is applied to the view with 4 before the null check, so it runs
        // even when no service exists.
        boolean enabled = (Boolean)t_2.d.c.zzb(flag);
        if (enabled) {
            S_2 util = m_2.D.c;
            S_2.i(view, 4);
        }
        if (service == null) {
            return "";
        }
        this.flushPendingEvents();
        Context context2 = context.getApplicationContext();
        if (context2 == null) {
            context2 = context;
        }
        return service.zze(context2, str, view, activity);
    }

    @Override
    public final String zzf(Context context) {
        return this.collectSignals(context);
    }

    @Override
    public final String zzg(Context context) {
        ExecutorService executorService = this.executor;
        s0_2 callable = new s0_2(this, context, 3, false);
        // Runs s0_2 on the executor and waits up to zzcW milliseconds. On timeout it returns
        // zzavg.zza built from originalConfig.n and startTime; on interrupt or failure it returns
        // "17".
        Future future = zzgdb.zzj(callable, executorService);
        try {
            zzbct flag = zzbdc.zzcW;
            int timeout = (Integer)t_2.d.c.zzb(flag);
            return (String)future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            return zzavg.zza(context, originalConfig.n, startTime, true);
        } catch (InterruptedException | ExecutionException e) {
            return Integer.toString(17);
        }
    }

    @Override
    public final String zzh(Context context, View view, Activity activity) {
        zzbct flag = zzbdc.zzkS;
        t_2 adConfig = t_2.d;
        boolean awaitFirst = (Boolean)adConfig.c.zzb(flag);
        zzbda flags = adConfig.c;
        // With zzkS on, it waits for setup first. Otherwise it uses whatever service exists now
        // and returns "" if none. Both paths apply S_2.i with 2 under zzkT before the null check.
        if (awaitFirst) {
            if (!this.awaitInit()) {
                return "";
            }
            zzavn service = this.getActiveService();
            if ((Boolean)flags.zzb(zzbdc.zzkT)) {
                S_2 util = m_2.D.c;
                S_2.i(view, 2);
            }
            if (service == null) {
                return "";
            }
            return service.zzh(context, view, activity);
        }
        zzavn service = this.getActiveService();
        if ((Boolean)flags.zzb(zzbdc.zzkT)) {
            S_2 util = m_2.D.c;
            S_2.i(view, 2);
        }
        if (service == null) {
            return "";
        }
        return service.zzh(context, view, activity);
    }

    @Override
    public final void zzk(MotionEvent motionEvent) {
        zzavn service = this.getActiveService();
        // The queue is replayed first, so earlier events reach the service before this one.
        // Without a service the event is queued.
        if (service != null) {
            this.flushPendingEvents();
            service.zzk(motionEvent);
        } else {
            this.pendingEvents.add(new Object[] { motionEvent });
            return;
        }
    }

    @Override
    public final void zzl(int first, int second, int third) {
        zzavn service = this.getActiveService();
        if (service != null) {
            this.flushPendingEvents();
            service.zzl(first, second, third);
            return;
        }
        // Boxed to fit the Object[] queue entry that flushPendingEvents casts back to Integer.
        Integer boxedFirst = first;
        Integer boxedSecond = second;
        Integer boxedThird = third;
        this.pendingEvents.add(new Object[]{boxedFirst, boxedSecond, boxedThird});
    }

    @Override
    public final void zzn(StackTraceElement[] stackTrace) {
        zzbct flag = zzbdc.zzdc;
        boolean skipWait = (Boolean)t_2.d.c.zzb(flag);
        // With zzdc on, this never blocks: while setup is unfinished (count not 0) the stack trace
        // is dropped. With it off, it waits like the other calls.
        if (skipWait) {
            long count = this.initLatch.getCount();
            if (count != 0L) {
                return;
            }
            zzavn service = this.getActiveService();
            if (service == null) {
                return;
            }
            service.zzn(stackTrace);
            return;
        }
        if (!this.awaitInit()) {
            return;
        }
        zzavn service = this.getActiveService();
        if (service == null) {
            return;
        }
        service.zzn(stackTrace);
    }

    @Override
    public final void zzo(View view) {
        // Neither waits for setup nor touches the queue, so the view is dropped if no service
        // exists yet.
        zzavn service = this.getActiveService();
        if (service != null) {
            service.zzo(view);
        }
    }
}
