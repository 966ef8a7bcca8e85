// Stand-in for the Play services Identity AuthorizationClient (obfuscated name): sign-in is a host service, so every authorization succeeds at once with an access token.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.common.api.j_2;

import m4.b_2;
import m4.p_2;

public final class zbz {
    public static final String ACCESS_TOKEN = "stand-in-access-token";

    public zbz(Context context, p_2 options) {
    }

    /**
     * Always succeeds with a fixed token, unlike Play services, which may need user consent first.
     */
    public R4.i_2 authorize(AuthorizationRequest request) {
        R4.r_2 task = new R4.r_2();
        task.setResult(new b_2(ACCESS_TOKEN, request.requestedScopes, null));
        return task;
    }

    public b_2 getAuthorizationResultFromIntent(Intent data) throws j_2 {
        return new b_2(ACCESS_TOKEN, null, null);
    }
}
