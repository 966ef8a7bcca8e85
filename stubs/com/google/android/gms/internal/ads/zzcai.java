// Stand-in for a Mobile Ads internal settable future (obfuscated name).
package com.google.android.gms.internal.ads;

public class zzcai {
    public boolean zzd(Object value) {
        return true;
    }
}
