// Stand-in for AndroidX MultiDex under another name: the VM loads every dex file itself, so nothing is installed.
package dex;

import android.content.Context;

import java.io.File;

public final class DexInstaller {
    public static final boolean vmSupported = true;

    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
