// Stand-in for Firebase A/B testing's component registrar: builds nothing.
package com.google.firebase.abt.component;

import app.messaging.ComponentLookup;

public final class AbtRegistrar {
    /**
     * Returns null; Firebase builds the A/B testing component.
     */
    public static Object a(ComponentLookup lookup) {
        return null;
    }
}
