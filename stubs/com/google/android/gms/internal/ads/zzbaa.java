// Stand-in for Mobile Ads internals (content loader); loads nothing.
package com.google.android.gms.internal.ads;

public class zzbaa {
    public void zzd() {
    }
}
