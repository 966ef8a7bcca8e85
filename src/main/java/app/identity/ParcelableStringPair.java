/*
 * Carries two strings across a Parcel, written as fields 1 and 2 inside one framed block opened
 * and closed by the z2.a_2 helpers.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.z_2;

import z2.a_2;

public final class ParcelableStringPair
extends t4.a_2 {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new z_2(12);
    public final String first;
    public final String second;

    public ParcelableStringPair(String string, String string2) {
        this.first = string;
        this.second = string2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The flags argument is discarded: n is reused to keep the value from I, which L needs at
        // the end to close the block.
        n = a_2.I(parcel, 20293);
        a_2.D(parcel, 1, this.first, false);
        a_2.D(parcel, 2, this.second, false);
        a_2.L(parcel, n);
    }
}
