// Stand-in for androidx.webkit WebViewFeatureInternal's ApiFeature (renamed): a framework feature check.
package ixberia;

public abstract class IxbeRia {
    public final String publicName;
    public final String internalName;

    public IxbeRia(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
    }

    public abstract boolean isAvailableOnDevice();

    public boolean isEnabledOnDevice() {
        return isAvailableOnDevice();
    }
}
