/*
 * Service connection whose connect and disconnect callbacks both do nothing, so the returned
 * binder is never kept.
 */
package app.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;


public final class LoggingServiceConnection implements ServiceConnection {
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {}
}
