// Stand-in for the Google Mobile Ads AdRequest base class (AAR internals; no job reaches it).
package app.ads.base;

public abstract class BaseAdRequest {
    protected BaseAdRequest(Object builder) {
    }
}
