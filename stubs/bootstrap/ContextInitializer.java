// Stand-in for a library context initializer (renamed).
package bootstrap;

import android.content.Context;

public interface ContextInitializer {
    void initialize(Context context);
}
