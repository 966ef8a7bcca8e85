// Stand-in for a merged Play services SafeParcelable creator (obfuscated name); the parcels it would read are never received here.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class z_2 implements Parcelable.Creator {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Reads nothing; always null.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
