/*
 * No-op transformation shared through INSTANCE. transform returns the given resource whatever size
 * is asked for, and updateDigest adds nothing to the digest.
 */
package imaging;

import android.content.Context;

import java.security.MessageDigest;

import decodeoptions.ResourceTransformation;

import engine.DecodedResource;

/**
 * Transformation that returns the resource unchanged.
 */
public final class IdentityTransformation implements ResourceTransformation {

    public static final IdentityTransformation INSTANCE;

    @Override
    public DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) { }

    static {
        INSTANCE = new IdentityTransformation();
    }
}
