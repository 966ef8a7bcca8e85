// Stand-in for Mobile Ads internals (init status stub); ads never fill.
package adsclient;

public class InitStub {
    public com.google.android.gms.internal.ads.zzbmi statusListener;
}
