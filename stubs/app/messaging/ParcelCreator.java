// Stand-in for an R8-merged SafeParcelable creator (renamed): kind 0 = BundleParcelable (FCM RemoteMessage).
package app.messaging;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel parcel) {
        return new BundleParcelable(parcel.readBundle(getClass().getClassLoader()));
    }

    public Object[] newArray(int size) {
        return new BundleParcelable[size];
    }
}
