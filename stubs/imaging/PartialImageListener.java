// Stand-in for Glide's partial-image listener (renamed): stops on a partial image.
package imaging;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
