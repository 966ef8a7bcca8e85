// Stand-in for Google Mobile Ads nativead.NativeAdOptions (AAR internals; no job reaches it).
package nativead;

public class NativeAdRequestOptions {
}
