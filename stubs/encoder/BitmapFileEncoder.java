// Stand-in for Glide's BitmapEncoder under an obfuscated name: writes the bitmap as PNG.
package encoder;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import encode.BillingRepository;

public class BitmapFileEncoder {

    public boolean writeResource(BitmapHolder holder, File file, BillingRepository options) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always PNG at full quality, ignoring options; Glide picks format and quality from
            // them.
            return holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
