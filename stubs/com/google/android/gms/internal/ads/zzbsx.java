// Stand-in for the Mobile Ads native ad implementation (AAR, not on Maven Central as a jar): ads never fill, so none holds content.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class zzbsx implements NativeAd {

    public static final class Icon {
        public Drawable getDrawable() {
            return null;
        }
    }

    public Icon getIcon() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Object getMediaContent() {
        return null;
    }

    public List getImages() {
        return new ArrayList();
    }

    public K3.t_2 getResponseInfo() {
        return null;
    }

    public void destroy() {
    }
}
