// Stand-in for Firebase Performance's OkHttp wrapper: no request is sent.
package com.google.firebase.perf.network;

import calls.PendingCall;
import callbacks.ResponseCallback;

public final class FirebasePerfOkHttpClient {
    /**
     * Never sends the call or runs the callback, unlike Firebase.
     */
    public static void enqueue(PendingCall call, ResponseCallback callback) {
    }
}
