// Stand-in for a merged Play services auth SafeParcelable creator (obfuscated name); the parcels it would read are never received here.
package m4;

import android.os.Parcel;
import android.os.Parcelable;

public final class r_2 implements Parcelable.Creator {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Gives null in this stub, unlike the real creator, which reads the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
