// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface zzavn {
    String zzd(Context context, String str, View view);

    String zze(Context context, String str, View view, Activity activity);

    String zzf(Context context);

    String zzg(Context context);

    String zzh(Context context, View view, Activity activity);

    void zzk(MotionEvent motionEvent);

    void zzl(int first, int second, int third);

    void zzn(StackTraceElement[] stackTrace);

    void zzo(View view);
}
