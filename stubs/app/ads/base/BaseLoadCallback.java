// Stand-in for the Google Mobile Ads load callback base class (AAR internals; no job reaches it).
package app.ads.base;

public abstract class BaseLoadCallback {
}
