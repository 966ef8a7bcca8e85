// Stand-in for Google Mobile Ads MediationAdRequest (AAR internals; no job reaches it).
package app.ads4;

public interface NativeAdBase {
}
