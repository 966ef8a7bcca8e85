// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class zzgdb {
    public static Future zzj(Callable callable, ExecutorService executor) {
        return executor.submit(callable);
    }
}
