// Stand-in for androidx.webkit ApiFeature.NoFramework (renamed): never in the framework.
package ixberia;

public class FeatureBase extends IxbeRia {
    public FeatureBase(int type, String publicName, String internalName) {
        super(publicName, internalName);
    }

    public boolean isAvailableOnDevice() {
        return false;
    }
}
