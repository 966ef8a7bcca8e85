// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package N4;

import android.content.Context;

import java.util.concurrent.Callable;

public final class s0_2 implements Callable {
    public s0_2(Object collector, Context context, int kind, boolean flag) {
    }

    @Override
    public Object call() {
        return "";
    }
}
