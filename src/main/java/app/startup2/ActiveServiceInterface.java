/*
 * Binder interface with two no-argument remote calls, each of which may throw RemoteException.
 */
package app.startup2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActiveServiceInterface extends IInterface
{
    void startService() throws RemoteException;

    void stopService() throws RemoteException;
}
