// Stand-in for UMP's internal component holder (AAR, not on Maven Central as a jar): one consent information and one form loader per app.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;
    private final zzj information;
    private final zzbo formLoader = new zzbo();

    private zza(Context context) {
        information = new zzj(context.getApplicationContext());
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza(context);
        }
        return instance;
    }

    public zzj zzb() {
        return information;
    }

    public zzbo zzc() {
        return formLoader;
    }
}
