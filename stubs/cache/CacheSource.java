// Stand-in for an obfuscated library cache source.
package cache;

public interface CacheSource {
}
