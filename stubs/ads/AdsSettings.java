// Stand-in for the Mobile Ads SDK flag registry singleton (renamed): flags keep their defaults.
package ads;

import com.google.android.gms.internal.ads.zzbda;

public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public final zzbda flags = new zzbda();
}
