// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class zzavk implements zzavn {
    public static zzavk zza(Context context, zzarv request, boolean sandbox) {
        throw new NullPointerException("no signals service");
    }

    public abstract boolean zzr();
}
