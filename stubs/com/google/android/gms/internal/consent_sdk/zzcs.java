// Stand-in for UMP's main-thread check (AAR, not on Maven Central as a jar).
package com.google.android.gms.internal.consent_sdk;

public final class zzcs {

    public static void zza() {
    }
}
