// Stand-in for a Mobile Ads latency listener (obfuscated zzfpa, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package com.google.android.gms.internal.ads;

public interface zzfpa {
    void zza(int code, long startTime);

    void zzb(int code, long startTime, String reason);
}
