// Stand-in for the Mobile Ads MediaContent implementation under its obfuscated name.
package S3;

import android.os.RemoteException;

public final class c1_2 {

    public interface Delegate {
        C4.a_2 zzi() throws RemoteException;
    }

    public Delegate a;

    public boolean a() {
        return false;
    }
}
