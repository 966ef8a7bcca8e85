// Stand-in for Glide's BitmapPool under an obfuscated name.
package pool;

public interface BitmapCache {
}
