// Stand-in for Play services Wrappers.packageManager (renamed).
package packageinfo;

import android.content.Context;

public final class PackageManagers {
    public static PackageInfoProvider from(Context context) {
        return new PackageInfoProvider(context);
    }
}
