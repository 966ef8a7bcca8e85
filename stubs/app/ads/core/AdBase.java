// Stand-in for the Google Mobile Ads full-screen ad base class (AAR internals; no job reaches it).
package app.ads.core;

public abstract class AdBase {
}
