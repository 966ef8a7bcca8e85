// Stand-in for Mobile Ads NativeAdView under its obfuscated name: a FrameLayout that keeps the asset views it is given.
package b4;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbgr;

public class i_2 extends FrameLayout {
    public zzbgr o;
    private View iconView, headlineView, bodyView, advertiserView, adChoicesView, callToActionView;
    private b_2 mediaView;

    public i_2(Context context) {
        super(context);
    }

    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdChoicesView(View view) { adChoicesView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setMediaView(b_2 view) { mediaView = view; }
    public b_2 getMediaView() { return mediaView; }
    /**
     * Ignores the ad, unlike NativeAdView, which binds it for impressions and clicks.
     */
    public void setNativeAd(NativeAd ad) { }
}
