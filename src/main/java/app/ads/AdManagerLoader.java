/*
 * Static ad-load entry point that first rejects a null context, ad unit id or request with the
 * given messages; the listener argument is never checked or used.
 */
package app.ads;

import android.content.Context;

import app.ads.core.AdBase;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AdManagerLoader extends AdBase {

  public static void load(Context ctx , String adUnitId , AdRequestBase request , AdListenerBase loadCallback) {

    Preconditions.checkNotNull(ctx, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    Preconditions.checkNotNull(request, "AdManagerAdRequest cannot be null.");
    throw null;
  }
}
