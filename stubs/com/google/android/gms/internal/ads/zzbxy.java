// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class zzbxy {
    public abstract Config zza();

    public abstract void zze(String url, Map params, int source);

    public static class Config {
        public boolean zzf;
    }
}
