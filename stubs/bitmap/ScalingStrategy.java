// Stand-in for Glide DownsampleStrategy (renamed).
package bitmap;

public class ScalingStrategy {
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return 1f;
    }
}
