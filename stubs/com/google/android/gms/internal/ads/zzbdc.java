// Stand-in for the Mobile Ads flag definitions (obfuscated name): flag keys only, all defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static zzbct zzbh, zzcC, zzcD, zzcE, zzcF, zzcG, zzcW, zzdc, zzdC, zzdI, zzec, zzjV, zzjW, zzkS, zzkT, zzll;

    public static void zza(Context context) {
    }
}
