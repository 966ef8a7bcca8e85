// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzbuw {
    public final boolean zza;
    public final List<String> zzb;

    public zzbuw(boolean enabled, List<String> urls) {
        this.zza = enabled;
        this.zzb = urls;
    }
}
