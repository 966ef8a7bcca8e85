/*
 * Immutable holder for a single delay, in milliseconds.
 */
package com.dalmelin.ad.strategy;

public final class AppOpenTimeout {

    public final long delayMillis;

    public AppOpenTimeout(long millis) {
        delayMillis = millis;
    }
}
