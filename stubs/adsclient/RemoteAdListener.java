// Stand-in for Mobile Ads internals (remote ad listener binder).
package adsclient;

public interface RemoteAdListener {
    void zze(int errorCode) throws android.os.RemoteException;
}
