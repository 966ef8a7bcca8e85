/*
 * Model loader for Uri models that accepts a URI only on API 29 or later and only when u0_2.C
 * approves it. It returns load data keyed by the URI itself. The actual fetch is handed to c_2
 * together with both delegate loaders, the requested size, the options and the data class.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import c6.u0_2;

import k1.g_2;

import q1.o_2;
import q1.p_2;

public final class MediaStoreUriLoader implements p_2 {
    public final Class dataClass;
    public final p_2 fileLoader;
    public final p_2 streamLoader;
    public final Context context;

    public MediaStoreUriLoader(Context context, p_2 fileLoader, p_2 streamLoader, Class dataClass) {
        // The application context is kept so that a shorter-lived context passed in is not held by
        // the loader.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final o_2 a(Object obj, int width, int height, g_2 options) {
        Uri uri = (Uri) obj;
        return new o_2(new cache.key.ObjectKey(uri), new c_2(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean b(Object obj) {
        Uri uri = (Uri) obj;
        // Below API 29 this is false for every URI, without calling u0_2.C.
        return Build.VERSION.SDK_INT >= 29 && u0_2.C(uri);
    }
}
