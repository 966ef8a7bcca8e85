// Stand-in for Play services TaskExecutors under its obfuscated name: a is the main-thread executor.
package R4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
