// Stand-in for Glide Downsampler (renamed): its hardware-config policy.
package bitmap;

public class BitmapDecoder {
    public Object hardwarePolicy;
}
