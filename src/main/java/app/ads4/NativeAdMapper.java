/*
 * Abstract holder of public, mutable native ad fields (text assets, icon, images, rating, store,
 * price, video controller, extras, two override flags and an ad object) that callers read and
 * write directly, since no methods or constructors are declared here.
 */
package app.ads4;

import adsapi.VideoController;

import android.os.Bundle;

import java.util.List;

public abstract class NativeAdMapper {
    public String advertiser;
    public String body;
    public String callToAction;
    public Bundle extras;
    public String headline;
    public adformats.NativeAdImage icon;
    public List images;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public String price;
    public Double starRating;
    public String store;
    public VideoController videoController;
    public Object adObject;
}
