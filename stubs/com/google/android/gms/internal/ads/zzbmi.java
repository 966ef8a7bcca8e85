// Stand-in for Mobile Ads internals (init status listener binder).
package com.google.android.gms.internal.ads;

public interface zzbmi {
    void zzb(java.util.List statuses) throws android.os.RemoteException;
}
