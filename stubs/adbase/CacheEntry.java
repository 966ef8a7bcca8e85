// Stand-in for the ads SDK's pending cache request (obfuscated name); no ad ever loads here.
package adbase;

public class CacheEntry {
}
