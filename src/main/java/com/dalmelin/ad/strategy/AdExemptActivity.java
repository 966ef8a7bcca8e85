package com.dalmelin.ad.strategy;

/** Marks an activity over which no app-open ad is shown when the app comes back. */
public interface AdExemptActivity {
}
