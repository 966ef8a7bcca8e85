// Stand-in for Material TimeModel (obfuscated timepicker.l_2, AAR): format, hour, minute and period.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class l_2 implements Parcelable {
    /** format: 0 12-hour clock, 1 24-hour clock */
    public final int format;
    /** hour, 0-23 */
    public int q;
    /** minute */
    public int r;
    /** period: 0 AM, 1 PM */
    public int t;

    public l_2(int format) {
        this.format = format;
    }

    /** setMinute */
    public void d(int minute) {
        this.r = minute % 60;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeInt(q);
        dest.writeInt(r);
        dest.writeInt(t);
    }

    public static final Creator<l_2> CREATOR = new Creator<l_2>() {
        @Override
        public l_2 createFromParcel(Parcel source) {
            l_2 model = new l_2(source.readInt());
            model.q = source.readInt();
            model.r = source.readInt();
            model.t = source.readInt();
            return model;
        }

        @Override
        public l_2[] newArray(int size) {
            return new l_2[size];
        }
    };
}
