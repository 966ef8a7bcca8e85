/*
 * Owns the native ad, the views that show it and the click callback for one loaded ad, and tears
 * all of them down in destroy(). lastLoadTime drives isExpired and is not set here. Its initial 0
 * makes a holder whose load time was never recorded report expired.
 */
package app.ads2;

import W3.j_2;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.ImageView;

import b4.i_2;

import com.google.android.gms.internal.ads.zzbgr;
import com.google.android.gms.internal.ads.zzbsx;

public final class AdHolder {
    public final Context context;
    public zzbsx ad;
    public i_2 container;
    public b4.b_2 mediaView;
    public ImageView imageView;
    public b4.a_2 overlayView;
    public S1.AdClickListener callback;
    public long lastLoadTime;

    public AdHolder(Context context) {
        this.context = context;
    }

    public final boolean isExpired() {
        // Strictly greater than one hour. For example, loaded at t and checked at t + 3,600,000 ms
        // gives false, while t + 3,600,001 ms gives true.
        return System.currentTimeMillis() - lastLoadTime > 3_600_000L; // one hour
    }

    public final void destroy() {
        // Cleared first, so AdEventForwarder's mode 0 click path finds null and skips the call.
        callback = null;
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        if (overlayView != null) {
            // Each view is detached from its current parent before its reference is dropped, so it
            // can be garbage-collected. imageView and container follow the same pattern.
            if (overlayView.getParent() != null) {
                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            }
            overlayView = null;
        }
        if (imageView != null) {
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            imageView = null;
        }
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView = null;
        }
        if (container != null) {
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            zzbgr controller = container.o;
            // A RemoteException from the controller is logged through j_2.d(), and teardown still
            // removes the children and drops container.
            if (controller != null) {
                try {
                    controller.zzc();
                } catch (RemoteException ignored) {
                    j_2.d();
                }
            }
            container.removeAllViews();
            container = null;
        }
    }
}
