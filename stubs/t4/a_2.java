// Stand-in for Play services AbstractSafeParcelable (obfuscated name).
package t4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public int describeContents() {
        return 0;
    }
}
