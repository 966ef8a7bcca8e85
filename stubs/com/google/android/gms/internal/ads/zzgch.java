// Stand-in for a Mobile Ads request supplier (obfuscated zzgch, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package com.google.android.gms.internal.ads;

public interface zzgch {
    L5.b_2 zza();
}
