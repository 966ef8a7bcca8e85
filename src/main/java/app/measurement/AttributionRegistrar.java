/*
 * Wraps Android's MeasurementManager in suspend-style methods that take a continuation. Each one
 * builds a cancellable continuation from the caller's continuation and calls t() on it. It then
 * starts the platform call with an executor and a callback that wraps that continuation, and
 * finally returns what s() yields. Three methods stop after building the continuation: they call a
 * static helper and then throw, so they never return a value.
 */
package app.measurement;

import I7.f_2;

import K.e;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import c6.u0_2;

import m7.h;

import z7.g_2;

public final class AttributionRegistrar {

    public final MeasurementManager measurementManager;

    public AttributionRegistrar(Context context) {
        g_2.e(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        g_2.d(systemService, "context.getSystemService\u2026:class.java\n            )");
        MeasurementManager manager = (MeasurementManager) systemService;
        this.measurementManager = manager;
    }

    public Object registerWebSourceUnsupported(a_2 request, q7.d_2<? super h> continuation) {
        new f_2(1, u0_2.y(continuation)).t();
        com.google.android.gms.internal.ads.g_2.o();
        throw null;
    }

    public Object registerTrigger(Uri uri, q7.d_2<? super h> continuation) {
        f_2 cancellable = new f_2(1, u0_2.y(continuation));
        cancellable.t();
        this.measurementManager.registerTrigger(uri, new o.a_2(1), new e(cancellable));
        // A COROUTINE_SUSPENDED result is passed up so the caller suspends; any other value is
        // replaced by h.a, so nothing from the platform reaches the caller.
        Object result = cancellable.s();
        return result == r7.a_2.COROUTINE_SUSPENDED ? result : h.a;
    }

    public Object registerWebTriggerUnsupported(c_2 request, q7.d_2<? super h> continuation) {
        new f_2(1, u0_2.y(continuation)).t();
        com.google.android.gms.internal.ads.g_2.w();
        throw null;
    }

    public Object deleteRegistrationsUnsupported(d_2 request, q7.d_2<? super h> continuation) {
        new f_2(1, u0_2.y(continuation)).t();
        com.google.android.gms.internal.ads.g_2.x();
        throw null;
    }

    public Object getApiStatus(q7.d_2<? super Integer> continuation) {
        f_2 cancellable = new f_2(1, u0_2.y(continuation));
        cancellable.t();
        this.measurementManager.getMeasurementApiStatus(new o.a_2(1), new e(cancellable));
        // Unlike the register methods, the value from s() is returned unchanged, so the resumed
        // status reaches the caller.
        return cancellable.s();
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, q7.d_2<? super h> continuation) {
        f_2 cancellable = new f_2(1, u0_2.y(continuation));
        cancellable.t();
        // The input event is forwarded alongside the URI to the platform call.
        this.measurementManager.registerSource(uri, inputEvent, new o.a_2(1), new e(cancellable));
        Object result = cancellable.s();
        return result == r7.a_2.COROUTINE_SUSPENDED ? result : h.a;
    }
}
