/*
 * Carries a string and an int across a Parcel, written as fields 1 and 2 inside one framed block
 * opened and closed by the z2.a_2 helpers.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.z_2;

import z2.a_2;

public final class ParcelableStringInt
extends t4.a_2 {
    public static final Parcelable.Creator<ParcelableStringInt> CREATOR = new z_2(13);
    public final String name;
    public final int value;

    public ParcelableStringInt(String string, int n) {
        this.name = string;
        this.value = n;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The incoming flags argument is overwritten with the value from I, which L later takes to
        // close the block.
        n = a_2.I(parcel, 20293);
        a_2.D(parcel, 1, this.name, false);
        // Field 2 is written as a separate header followed by a bare writeInt.
        a_2.O(parcel, 2, 4);
        parcel.writeInt(this.value);
        a_2.L(parcel, n);
    }
}
