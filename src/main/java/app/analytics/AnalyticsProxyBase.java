/*
 * Abstract AnalyticsApi implementation that declares nothing, leaving every method to subclasses.
 */
package app.analytics;

import app.analytics.api.AnalyticsApi;

public abstract class AnalyticsProxyBase implements AnalyticsApi {

}
