/*
 * Wraps an object as a cache key. Equality and hashCode delegate to the object, while the
 * disk-cache digest uses the bytes of its toString() in Key.CHARSET.
 */
package cache.key;

import load.Key;
import util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey
    implements Key
{

    public final Object object;

    public ObjectKey(Object obj)
    {
        // Null is rejected here, so the later calls on object need no null checks.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest)
    {
        // Objects that are unequal but print the same text give the same digest bytes.
        messagedigest.update(object.toString().getBytes(Key.CHARSET));
    }

    public final boolean equals(Object obj)
    {
        if (obj instanceof ObjectKey)
        {
            obj = (ObjectKey)obj;
            return object.equals(((ObjectKey) (obj)).object);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        return object.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder("ObjectKey{object=")).append(object).append("}").toString();
    }
}
