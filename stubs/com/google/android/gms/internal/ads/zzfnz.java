// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public class zzfnz {
    public static zzfnz zza(Context context, ExecutorService executor, boolean sandbox) {
        return new zzfnz();
    }

    public void zzc(int code, long duration, Exception exception) {
    }
}
