/*
 * Pairs a wrapped key with an int. The digest gets the wrapped key's bytes and then the int as
 * four big-endian bytes; equality and hashing use both parts.
 */
package cache.key;

import load.Key;
import util.HashUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKey implements Key
{

    public final Key key;
    public final int value;

    public IntKey(int intValue, Key wrappedKey)
    {
        value = intValue;
        key = wrappedKey;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
        // The order matters: feeding the int first would give a different digest for the same
        // pair.
        key.updateDiskCacheKey(messagedigest);
        ByteBuffer bytebuffer = ByteBuffer.allocate(4);
        messagedigest.update(bytebuffer.putInt(value).array());
    }

    public final boolean equals(Object obj)
    {
        if (obj instanceof IntKey)
        {
            IntKey intkey = (IntKey)obj;
            return value == intkey.value && key.equals(intkey.key);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        return HashUtils.hash(value, key);
    }
}
