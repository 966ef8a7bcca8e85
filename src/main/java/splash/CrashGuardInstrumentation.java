/*
 * Instrumentation that reports an exception as handled when it is a RuntimeException caused by a
 * DeadSystemException, and otherwise uses the default handling.
 */
package splash;

import android.app.Instrumentation;
import android.os.Build;
import android.os.DeadSystemException;

/**
 * Swallows runtime exceptions caused by the system process having died.
 */
public final class CrashGuardInstrumentation extends Instrumentation {

    @Override
    public final boolean onException(Object obj, Throwable e) {
        // The API level check comes first because DeadSystemException exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && e instanceof RuntimeException && e.getCause() != null && e.getCause() instanceof DeadSystemException) {
            return true;
        }
        return super.onException(obj, e);
    }
}
