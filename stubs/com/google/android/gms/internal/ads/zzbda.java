// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

public class zzbda {
    public Object zzb(zzbct flag) {
        return null;
    }
}
