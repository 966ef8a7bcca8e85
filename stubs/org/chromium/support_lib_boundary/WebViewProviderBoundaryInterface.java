// Stand-in for the AndroidX WebKit boundary interface to the WebView provider (AAR).
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
