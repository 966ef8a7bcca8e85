// Stand-in for Google Mobile Ads FullScreenContentCallback (AAR, host ad service).
package ads;

public abstract class AdScreenCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdShown() {
    }
}
