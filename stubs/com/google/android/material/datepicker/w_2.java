// Stand-in for Material SingleDateSelector (obfuscated w_2, AAR): one selected day, as UTC midnight.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class w_2 implements Parcelable {
    /** selectedItem */
    public Long n;

    /** getSelectedDays */
    public Collection<Long> a() {
        ArrayList<Long> days = new ArrayList<>();
        if (n != null) {
            days.add(n);
        }
        return days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(n);
    }

    public static final Creator<w_2> CREATOR = new Creator<w_2>() {
        @Override
        public w_2 createFromParcel(Parcel source) {
            w_2 selector = new w_2();
            selector.n = (Long) source.readValue(Long.class.getClassLoader());
            return selector;
        }

        @Override
        public w_2[] newArray(int size) {
            return new w_2[size];
        }
    };
}
