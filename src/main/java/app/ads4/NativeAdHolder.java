/*
 * Extends NativeAdBase with read-only accessors for custom targeting, native ad options, request
 * options and two boolean request flags.
 */
package app.ads4;

import java.util.Map;

public interface NativeAdHolder extends NativeAdBase {
    Map getCustomTargeting();

    adformats.NativeAdOptions getNativeAdOptions();

    nativead.NativeAdRequestOptions getNativeAdRequestOptions();

    boolean isCustomClickEnabled();

    boolean isUnifiedNativeAdRequested();
}
