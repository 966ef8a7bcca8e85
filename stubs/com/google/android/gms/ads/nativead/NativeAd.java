// Stand-in for Mobile Ads NativeAd (ads never fill, so none is made).
package com.google.android.gms.ads.nativead;

public interface NativeAd {
}
