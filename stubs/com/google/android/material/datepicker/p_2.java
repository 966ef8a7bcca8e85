// Stand-in for Material Month (obfuscated p_2, AAR): a UTC year and month, comparable.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class p_2 implements Comparable<p_2>, Parcelable {
    final int year;
    final int month;

    public p_2(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
    }

    /** create(timeInMillis) */
    public static p_2 c(long timeInMillis) {
        Calendar calendar = z_2.g(null);
        calendar.setTimeInMillis(timeInMillis);
        return new p_2(calendar);
    }

    /** compareTo */
    public int a(p_2 other) {
        return compareTo(other);
    }

    @Override
    public int compareTo(p_2 other) {
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Creator<p_2> CREATOR = new Creator<p_2>() {
        @Override
        public p_2 createFromParcel(Parcel source) {
            Calendar calendar = z_2.g(null);
            calendar.clear();
            calendar.set(source.readInt(), source.readInt(), 1);
            return new p_2(calendar);
        }

        @Override
        public p_2[] newArray(int size) {
            return new p_2[size];
        }
    };
}
