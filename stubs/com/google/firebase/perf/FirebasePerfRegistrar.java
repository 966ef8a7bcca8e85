// Stand-in for Firebase Performance's component registrar: builds nothing.
package com.google.firebase.perf;

import app.messaging.ComponentLookup;

public final class FirebasePerfRegistrar {
    /**
     * Returns null; Firebase builds its Performance component.
     */
    public static Object a(ComponentLookup lookup) {
        return null;
    }
}
