// Stand-in for AndroidX ProfileInstaller under another name: no ART profile is installed under Robolectric.
package profile;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProfileWriter {
    public static final Object DEFAULT_CALLBACK = new Object();

    public static void writeProfile(Context context, Executor executor, Object callback, boolean force) {
    }
}
