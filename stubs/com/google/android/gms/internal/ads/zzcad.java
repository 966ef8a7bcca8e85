// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzcad {
    public static final Executor zza = Runnable::run;
}
