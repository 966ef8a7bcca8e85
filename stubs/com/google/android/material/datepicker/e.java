// Stand-in for Material DateValidatorPointForward (obfuscated e, AAR): days from a point on are valid.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class e implements Parcelable {
    final long point;

    public e(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }

    public static final Creator<e> CREATOR = new Creator<e>() {
        @Override
        public e createFromParcel(Parcel source) {
            return new e(source.readLong());
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
}
