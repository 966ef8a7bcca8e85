/*
 * Holds one ad unit string that never changes after construction; toString prints it with a fixed
 * vendor value of 1.
 */
package app.ads3;

public final class AppOpenAdInfo {
    public AppOpenAdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public final String toString() {
        return "AppOpenAdInfo{" +
                "adUnit='" + adUnit + '\'' +
                ", adVendor=1" +
                '}';
    }

    public final String adUnit;

}
