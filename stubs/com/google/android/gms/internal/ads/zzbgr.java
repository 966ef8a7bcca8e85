// Stand-in for Google Mobile Ads' native ad view delegate (AAR internals): zzc = destroy.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbgr {
    public void zzc() throws RemoteException {
    }
}
