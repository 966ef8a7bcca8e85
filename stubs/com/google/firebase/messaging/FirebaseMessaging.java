// Stand-in for Firebase Cloud Messaging (AAR, not on Maven Central as a jar): no token, no messages.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Applies the auto-init setting (nothing to start here). */
    public void f() {
    }
}
