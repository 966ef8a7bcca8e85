package app.active;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.startup2.ActiveServiceInterface;

/** Calls ActiveService in another process: transaction 1 starts it, 2 stops it. */
public final class RemoteServiceProxy implements ActiveServiceInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void startService() throws RemoteException {
        transact(1);
    }

    @Override
    public void stopService() throws RemoteException {
        transact(2);
    }

    private void transact(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor the service enforces, or the call is rejected.
            data.writeInterfaceToken("com.dalmelin.active.IActiveService");
            remote.transact(code, data, reply, 0);
            // Rethrows here any exception the service wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels return to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
