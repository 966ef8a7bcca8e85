// Stand-in for a Mobile Ads internal response listener (obfuscated name).
package com.google.android.gms.internal.ads;

public interface zzaqf {
    void zza(zzaqk response);
}
