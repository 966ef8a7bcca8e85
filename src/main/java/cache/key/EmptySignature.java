/*
 * Shared key instance that adds no bytes to a disk-cache digest, so combining it with other keys
 * leaves their digest unchanged.
 */
package cache.key;

import load.Key;

import java.security.MessageDigest;

public final class EmptySignature
    implements Key
{

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
    }

    public final String toString()
    {
        return "EmptySignature";
    }

}
