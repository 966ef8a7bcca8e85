// Stand-in for obfuscated Privacy Sandbox request helpers of the ads SDK: e/f start a topics request builder; o/w/x stand for the unsupported web and deletion requests.
package com.google.android.gms.internal.ads;

import android.adservices.topics.GetTopicsRequest;

public final class g_2 {

    public static GetTopicsRequest.Builder e() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder f(GetTopicsRequest.Builder builder) {
        return builder;
    }

    public static void o() {
    }

    public static void w() {
    }

    public static void x() {
    }
}
