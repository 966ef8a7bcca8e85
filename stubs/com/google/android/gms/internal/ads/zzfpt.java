// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfpt {
    public zzfpt(Context context, int result, Object task, boolean enabled) {
    }

    public boolean zzd(int kind) {
        return false;
    }
}
