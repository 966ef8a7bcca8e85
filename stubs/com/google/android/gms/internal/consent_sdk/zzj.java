// Stand-in for UMP ConsentInformation (AAR, not on Maven Central as a jar): every update succeeds at once on the main thread, ads may be requested and no privacy options form is required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.PrivacyStatus;
import userconsent.ConsentInfoFailureListener;
import userconsent.ConsentInfoSuccessListener;

public final class zzj {
    /** Whether a privacy options form is required; only a test's own call sets it. */
    public static PrivacyStatus privacyStatus = PrivacyStatus.NOT_REQUIRED;

    public final Context context;

    public zzj(Context context) {
        this.context = context;
    }

    public void requestConsentInfoUpdate(Activity activity, Object parameters, ConsentInfoSuccessListener success, ConsentInfoFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    /**
     * Always true here; UMP returns true only once consent allows ads.
     */
    public boolean canRequestAds() {
        return true;
    }

    public PrivacyStatus getPrivacyOptionsRequirementStatus() {
        return privacyStatus;
    }
}
