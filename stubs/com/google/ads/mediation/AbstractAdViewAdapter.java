// Stand-in for Google Mobile Ads AbstractAdViewAdapter (AAR internals; no job reaches it).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
