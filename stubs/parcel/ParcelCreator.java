// Stand-in for a merged Material saved-state creator (obfuscated name); no such state is restored in this build.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Throws here, where Material restores the saved state from the parcel.
        throw new UnsupportedOperationException("saved state kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
