// Stand-in for Mobile Ads internals (rewarded callback binder).
package com.google.android.gms.internal.ads;

public interface zzbxa {
    void zze(int errorCode) throws android.os.RemoteException;
}
