// Stand-in for Google Mobile Ads AdRequest (AAR, host ad service): carries the request extras.
package ads;

public final class AdRequest {
    public final Object extras;

    public AdRequest(Object extras) {
        this.extras = extras;
    }
}
