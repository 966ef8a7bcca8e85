// Stand-in for Mobile Ads internals (content prefetcher); never enabled.
package adsinternal;

public class ContentPrefetcher {
    public boolean enabled;
    public final Object lock = new Object();
    public com.google.android.gms.internal.ads.zzbaa loader;

    public boolean hasContent() {
        return false;
    }

    public boolean isFresh() {
        return false;
    }
}
