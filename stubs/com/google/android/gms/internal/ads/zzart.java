// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

public class zzart {
    public zzart zza(boolean value) {
        return this;
    }

    public zzart zzb(String value) {
        return this;
    }

    public Object zzbn() {
        return new zzarv();
    }
}
