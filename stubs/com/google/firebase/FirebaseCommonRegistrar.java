// Stand-in for Firebase FirebaseCommonRegistrar: the installer-name cleanup.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String text) {
        return text.replace(' ', '_').replace('/', '_');
    }
}
