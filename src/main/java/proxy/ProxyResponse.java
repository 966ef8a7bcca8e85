package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import m4.r_2;

public final class ProxyResponse extends t4.a_2 {
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new r_2(10);
    public final int versionCode;
    public final int n;
    public final int p;
    public final Bundle s;
    public final byte[] q;
    public final PendingIntent pendingIntent;

    /**
     * Argument order differs from field order: the third argument is the pending intent and the
     * fourth becomes p.
     */
    public ProxyResponse(int i, int i2, PendingIntent pendingIntent, int i3, Bundle bundle, byte[] bArr) {
        this.versionCode = i;
        this.n = i2;
        this.p = i3;
        this.s = bundle;
        this.q = bArr;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = z2.a_2.I(parcel, 20293);
        z2.a_2.O(parcel, 1, 4);
        parcel.writeInt(this.n);
        z2.a_2.C(parcel, 2, this.pendingIntent, i, false);
        z2.a_2.O(parcel, 3, 4);
        parcel.writeInt(this.p);
        z2.a_2.w(parcel, 4, this.s, false);
        z2.a_2.x(parcel, 5, this.q, false);
        z2.a_2.O(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        z2.a_2.L(parcel, header);
    }
}
