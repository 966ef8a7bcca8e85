// Stand-in for Firebase CustomThreadFactory (renamed): priority and policy.
package threading;

import android.os.StrictMode;

public class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
