package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import m4.r_2;

public final class ProxyRequest extends t4.a_2 {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new r_2(9);
    public final int versionCode;
    public final String url;
    public final int method;
    public final long p;
    public final byte[] q;
    public final Bundle s;

    public ProxyRequest(int i, String str, int i2, long j, byte[] bArr, Bundle bundle) {
        this.versionCode = i;
        this.url = str;
        this.method = i2;
        this.p = j;
        this.q = bArr;
        this.s = bundle;
    }

    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = z2.a_2.I(parcel, 20293);
        z2.a_2.D(parcel, 1, this.url, false);
        // Each fixed-width value follows an O call with its field number and width, 4 for ints and
        // 8 for the long.
        z2.a_2.O(parcel, 2, 4);
        parcel.writeInt(this.method);
        z2.a_2.O(parcel, 3, 8);
        parcel.writeLong(this.p);
        z2.a_2.x(parcel, 4, this.q, false);
        z2.a_2.w(parcel, 5, this.s, false);
        z2.a_2.O(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        z2.a_2.L(parcel, header);
    }
}
