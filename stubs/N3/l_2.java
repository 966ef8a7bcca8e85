// Stand-in for a Google Mobile Ads native-ad loaded listener interface (AAR; only implemented here).
package N3;

public interface l_2 {
}
