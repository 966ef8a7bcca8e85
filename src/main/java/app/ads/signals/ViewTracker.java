/*
 * Declares three callbacks: zza receives a View, while zzb and zzc take no arguments.
 */
package app.ads.signals;

import android.view.View;

public interface ViewTracker {
    void zza(View view);

    void zzb();

    void zzc();
}
