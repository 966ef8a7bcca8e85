// Stand-in for Google Mobile Ads MediationNativeListener (AAR internals; no job reaches it).
package Y3;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface o_2 {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, K3.m_2 error);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
