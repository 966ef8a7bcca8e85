// Stand-in for Google Mobile Ads NativeAd.Image (AAR internals; no job reaches it).
package adformats;

public abstract class NativeAdImage {
}
