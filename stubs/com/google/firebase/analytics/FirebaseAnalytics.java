// Stand-in for Firebase Analytics (AAR, not on Maven Central as a jar): records nothing; a is its measurement client.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The measurement client: collection switch, consent, events (nothing is recorded). */
    public static final class Client {
        public Boolean collectionEnabled;

        public void zza(Boolean enabled) {
            collectionEnabled = enabled;
        }

        public void zza(String name, Bundle params) {
        }

        public void zzc(Bundle consent) {
        }

        public void zzj() {
        }
    }
}
