// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class zzavr implements zzavn {
    public static zzavr zzt(Context context, zzavp request) {
        return null;
    }
}
