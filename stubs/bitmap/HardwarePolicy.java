// Stand-in for Glide HardwareConfigState (renamed).
package bitmap;

public class HardwarePolicy {
    public boolean isHardwareAllowed(int width, int height, boolean allowed, boolean isExifOrientationRequired) {
        return false;
    }
}
