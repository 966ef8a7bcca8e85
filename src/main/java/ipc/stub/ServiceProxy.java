/*
 * Passes an IBinder and its descriptor to the zza superclass and exposes the result as a
 * ServiceInterface.
 */
package ipc.stub;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ServiceProxy extends zza implements ServiceInterface {

    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
