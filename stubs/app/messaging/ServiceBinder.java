// Stand-in for FCM's WithinAppServiceConnection/Binder (renamed): delivers nothing.
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import app.binding.BinderCallback;
import tasks.PendingTask;
import taskutil.TaskFactory;

public class ServiceBinder extends Binder {
    public ServiceBinder(Context context) {
    }

    public ServiceBinder(BinderCallback callback) {
    }

    public PendingTask send(Intent intent) {
        return TaskFactory.forValue(null);
    }
}
