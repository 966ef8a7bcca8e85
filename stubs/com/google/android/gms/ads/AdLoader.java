// Stand-in for Google Mobile Ads AdLoader (native ads; AAR, host ad service): no ad ever fills; each load fails later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class AdLoader {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** The ad unit ids of the loads asked for, in order; only a test reads them. */
    public static final ArrayList<String> requestedUnitIds = new ArrayList<>();

    private final String adUnitId;
    private final K3.c_2 listener;

    private AdLoader(String adUnitId, K3.c_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(ads.AdRequest request) {
        requestedUnitIds.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new K3.m_2(ERROR_CODE_NO_FILL)));
    }

    public static final class Builder {
        private final String adUnitId;
        private K3.c_2 listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The callback is dropped and never called.
         */
        public Builder forNativeAd(ads.NativeAdCallback callback) {
            return this;
        }

        public Builder withAdListener(K3.c_2 listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
