// Stand-in for Mobile Ads NativeAd.OnNativeAdLoadedListener (renamed).
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
    void onNativeAdLoaded(NativeAd nativeAd);
}
