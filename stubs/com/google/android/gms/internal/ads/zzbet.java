// Stand-in for Mobile Ads internals (flag table); every flag off.
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final Flag zzb = new Flag();

    public static class Flag {
        public Object zze() {
            return Boolean.FALSE;
        }
    }
}
