// Stand-in for Mobile Ads internals (build constants).
package adsinternal;

public final class AdsBuild {
    public static int version = 0;
}
