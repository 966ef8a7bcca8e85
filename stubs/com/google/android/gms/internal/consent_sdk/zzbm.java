// Stand-in for UMP's form-loaded listener (AAR, not on Maven Central as a jar): shows the loaded form, which reports its dismissal to the listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import userconsent.FormDismissedListener;

public final class zzbm {
    public final Activity activity;
    public final FormDismissedListener listener;

    public zzbm(Activity activity, FormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
