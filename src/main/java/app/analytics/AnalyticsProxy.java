/*
 * Forwards every AnalyticsApi call, with unchanged arguments, to the wrapped delegate and returns
 * its results as they are. The class keeps no state besides that delegate and adds no checks, so
 * behaviour, threading and side effects all come from the delegate. Because each method
 * dereferences the delegate, constructing with null makes every later call throw
 * NullPointerException.
 */
package app.analytics;

import app.analytics.api.AnalyticsApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AnalyticsProxy extends AnalyticsProxyBase {

  /**
   * Assigned once in the constructor and never changed; each override below reads it, so swapping
   * implementations means creating a new proxy.
   */
  public final AnalyticsApi delegate;

  /**
   * Stores the delegate without validation; the null case only fails on first use.
   */
  public AnalyticsProxy(AnalyticsApi delegate) {
    this.delegate = delegate;
  }

  @Override
  public final List getEntries(String origin, String scope) {
    return this.delegate.getEntries(origin, scope);
  }

  @Override
  public final Map getProperties(String origin, String scope, boolean includeInternal) {
    return this.delegate.getProperties(origin, scope, includeInternal);
  }

  @Override
  public final void logEvent(String origin, String name, Bundle bundle) {
    this.delegate.logEvent(origin, name, bundle);
  }

  @Override
  public final void clearEntry(String origin, String name, Bundle bundle) {
    this.delegate.clearEntry(origin, name, bundle);
  }

  @Override
  public final int getMaxEntries(String scope) {
    return this.delegate.getMaxEntries(scope);
  }

  @Override
  public final void beginExposure(String scope) {
    this.delegate.beginExposure(scope);
  }

  @Override
  public final void endExposure(String name) {
    this.delegate.endExposure(name);
  }

  @Override
  public final long generateEventId() {
    return this.delegate.generateEventId();
  }

  @Override
  public final String getScreenName() {
    return this.delegate.getScreenName();
  }

  @Override
  public final String getScreenClass() {
    return this.delegate.getScreenClass();
  }

  @Override
  public final String getAppId() {
    return this.delegate.getAppId();
  }

  @Override
  public final String getInstanceId() {
    return this.delegate.getInstanceId();
  }

  @Override
  public final void setEntry(Bundle bundle) {
    this.delegate.setEntry(bundle);
  }
}
