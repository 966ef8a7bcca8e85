/*
 * Wraps a Bundle as a Parcelable whose CREATOR is a ParcelCreator built with selector 0.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import t4.a_2;

public final class BundleParcelable extends a_2 {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(0);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The bundle is written as field 2 inside an object header
        int header = z2.a_2.I(parcel, 20293);
        z2.a_2.w(parcel, 2, bundle, false);
        z2.a_2.L(parcel, header);
    }
}
