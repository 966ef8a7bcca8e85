// Stand-in for the Mobile Ads response-info binder interface under its obfuscated name.
package S3;

import android.os.RemoteException;

public interface J0_2 {
    String zzg() throws RemoteException;
}
