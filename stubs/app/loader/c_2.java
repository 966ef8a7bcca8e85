// Stand-in for Glide QMediaStoreUriFetcher (obfuscated name): type only.
package app.loader;

import android.content.Context;
import android.net.Uri;

public final class c_2 {
    public c_2(Context context, q1.p_2 fileLoader, q1.p_2 streamLoader, Uri uri, int width, int height, k1.g_2 options, Class dataClass) {
    }
}
