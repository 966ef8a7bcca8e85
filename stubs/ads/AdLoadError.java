// Stand-in for Google Mobile Ads LoadAdError (AAR, host ad service): the error code.
package ads;

public class AdLoadError {
    public final int code;

    public AdLoadError(int code) {
        this.code = code;
    }
}
