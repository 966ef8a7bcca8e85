// Stand-in for Play services Identity AuthorizationRequest (AAR): the scopes asked for.
package com.google.android.gms.auth.api.identity;

import java.util.List;

public final class AuthorizationRequest {
    public final List requestedScopes;

    public AuthorizationRequest(List requestedScopes, String serverClientId, boolean serverAuthCodeRequested, boolean idTokenRequested,
                                Object account, String hostedDomain, String sessionId, boolean forceCodeForRefreshToken, Object resourceParameters, boolean offlineAccess) {
        // Keeps only the scopes.
        this.requestedScopes = requestedScopes;
    }
}
