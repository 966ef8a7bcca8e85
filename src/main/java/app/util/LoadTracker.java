package app.util;

/** Kept by each interstitial loader; it records nothing. */
public final class LoadTracker {
}
