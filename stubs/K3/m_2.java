// Stand-in for Google Mobile Ads LoadAdError (AAR, host ad service).
package K3;

public class m_2 {
    public final int code;

    public m_2(int code) {
        this.code = code;
    }
}
