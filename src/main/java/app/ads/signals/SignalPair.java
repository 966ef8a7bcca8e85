/*
 * Immutable holder pairing a zzccw value with a zzcbr value, both set once in the constructor.
 */
package app.ads.signals;

import com.google.android.gms.internal.ads.zzcbr;
import com.google.android.gms.internal.ads.zzccw;

public final class SignalPair {
    public final zzccw signals;
    public final zzcbr settings;

    public SignalPair(zzccw signals, zzcbr settings) {
        this.signals = signals;
        this.settings = settings;
    }
}
