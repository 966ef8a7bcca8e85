/*
 * Applies a user's analytics and consent choices to the shared FirebaseAnalytics handle in
 * Analytics. It first stores the collection flag in shared state and passes it to the handle. It
 * then builds a map from the four consent types to granted or denied and turns that map into a
 * Bundle keyed by lowercase names. That Bundle is sent in one call. It needs
 * Analytics.firebaseAnalytics to have been assigned first, as StartupTask task 0 does, or the
 * dereference throws NullPointerException.
 */
package app.startup;

import android.os.Bundle;

import P5.a_2;
import P5.b_2;
import analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;

public final class ConsentUpdateTask
implements Runnable {
    public final boolean analyticsEnabled;
    public final boolean analyticsStorageGranted;
    public final boolean adStorageGranted;
    public final boolean adUserDataGranted;
    public final boolean adPersonalizationGranted;

    public ConsentUpdateTask(boolean analyticsEnabled, boolean analyticsStorageGranted, boolean adStorageGranted, boolean adUserDataGranted, boolean adPersonalizationGranted) {
        this.analyticsEnabled = analyticsEnabled;
        this.analyticsStorageGranted = analyticsStorageGranted;
        this.adStorageGranted = adStorageGranted;
        this.adUserDataGranted = adUserDataGranted;
        this.adPersonalizationGranted = adPersonalizationGranted;
    }

    @Override
    public final void run() {
        boolean enabled = this.analyticsEnabled;
        // The shared flag is updated before the handle is told, so other readers of Analytics see
        // the new choice at once.
        Analytics.analyticsEnabled = enabled;
        FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
        Boolean enabledValue = enabled;
        firebaseAnalytics.a.zza(enabledValue);
        // Every one of the four types is put, so the null checks below never skip an entry here.
        EnumMap<b_2, a_2> enumMap = new EnumMap<b_2, a_2>(b_2.class);
        b_2 analyticsStorage = b_2.ANALYTICS_STORAGE;
        a_2 denied = a_2.DENIED;
        a_2 granted = a_2.GRANTED;
        enumMap.put(analyticsStorage, this.analyticsStorageGranted ? granted : denied);
        b_2 adStorage = b_2.AD_STORAGE;
        enumMap.put(adStorage, this.adStorageGranted ? granted : denied);
        b_2 adUserData = b_2.AD_USER_DATA;
        enumMap.put(adUserData, this.adUserDataGranted ? granted : denied);
        b_2 adPersonalization = b_2.AD_PERSONALIZATION;
        enumMap.put(adPersonalization, this.adPersonalizationGranted ? granted : denied);
        FirebaseAnalytics analytics = Analytics.firebaseAnalytics;
        Bundle bundle = new Bundle();
        // Ordinal 0 maps to "granted" and ordinal 1 to "denied", so this relies on the enum order;
        // any other ordinal adds no key. For example, adStorageGranted false stores DENIED, which
        // gives ad_storage=denied.
        a_2 adStorageStatus = enumMap.get(adStorage);
        if (adStorageStatus != null) {
            int n = adStorageStatus.ordinal();
            if (n != 0) {
                if (n == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        // Same ordinal-to-string mapping as above, for analytics_storage.
        a_2 analyticsStorageStatus = enumMap.get(analyticsStorage);
        if (analyticsStorageStatus != null) {
            int n = analyticsStorageStatus.ordinal();
            if (n != 0) {
                if (n == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        // Same mapping for ad_user_data.
        a_2 adUserDataStatus = enumMap.get(adUserData);
        if (adUserDataStatus != null) {
            int n = adUserDataStatus.ordinal();
            if (n != 0) {
                if (n == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        // Same mapping for ad_personalization, after which the Bundle holds all four keys.
        a_2 adPersonalizationStatus = enumMap.get(adPersonalization);
        if (adPersonalizationStatus != null) {
            int n = adPersonalizationStatus.ordinal();
            if (n != 0) {
                if (n == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // All four consent values go out together in a single call, not one call per type.
        analytics.a.zzc(bundle);
    }
}
