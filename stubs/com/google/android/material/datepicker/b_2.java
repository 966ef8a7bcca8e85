// Stand-in for Material CalendarConstraints (obfuscated b_2, AAR): first and last month, the month to open at, the validator.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public p_2 n;
    public p_2 o;
    public p_2 q;
    public final e validator;

    /**
     * No range checks here; Material throws when start is after end.
     */
    b_2(p_2 start, p_2 end, e validator) {
        this.n = start;
        this.o = end;
        this.validator = validator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(n, 0);
        dest.writeParcelable(o, 0);
        dest.writeParcelable(q, 0);
        dest.writeParcelable(validator, 0);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel source) {
            ClassLoader loader = b_2.class.getClassLoader();
            p_2 start = source.readParcelable(loader);
            p_2 end = source.readParcelable(loader);
            p_2 openAt = source.readParcelable(loader);
            b_2 constraints = new b_2(start, end, source.readParcelable(loader));
            constraints.q = openAt;
            return constraints;
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
