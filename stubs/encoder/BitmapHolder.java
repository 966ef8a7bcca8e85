// Stand-in for Glide's BitmapResource under an obfuscated name.
package encoder;

import android.graphics.Bitmap;

import pool.BitmapCache;

public class BitmapHolder {
    public final Bitmap bitmap;
    public final BitmapCache pool;

    public BitmapHolder(Bitmap bitmap, BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
