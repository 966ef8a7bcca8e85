// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzfoz {
    public static int zzb(Context context, zzfnz reporter) {
        return 0;
    }
}
