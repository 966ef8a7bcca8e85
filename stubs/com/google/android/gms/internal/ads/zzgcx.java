// Stand-in for a Mobile Ads internal future callback (obfuscated name).
package com.google.android.gms.internal.ads;

public interface zzgcx {
    void zza(Throwable error);

    void zzb(Object result);
}
