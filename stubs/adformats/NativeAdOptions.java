// Stand-in for Google Mobile Ads NativeAdOptions (AAR internals; no job reaches it).
package adformats;

public class NativeAdOptions {
}
