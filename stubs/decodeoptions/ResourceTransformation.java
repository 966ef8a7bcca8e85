// Stand-in for Glide Transformation (renamed).
package decodeoptions;

import android.content.Context;
import engine.DecodedResource;
import java.security.MessageDigest;

public interface ResourceTransformation {
    DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
