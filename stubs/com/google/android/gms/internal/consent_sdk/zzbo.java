// Stand-in for UMP's form loader (AAR, not on Maven Central as a jar): no form is ever required, so loading or showing one reports a dismissal without error on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import userconsent.FormDismissedListener;

public final class zzbo {

    public void zzb(zzbm onLoaded, FormDismissedListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.listener.onConsentFormDismissed(null));
    }

    public void zze(Activity activity, FormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
