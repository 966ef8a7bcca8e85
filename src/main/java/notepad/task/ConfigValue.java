/*
 * Value object holding a delay delta, a maximum allowed delay and a flag set, with equality over
 * all three fields.
 */
package notepad.task;

import java.util.Set;

public final class ConfigValue
{

    public final long delta;
    public final Set flags;
    public final long maxAllowedDelay;

    public ConfigValue(long deltaValue, long maxDelay, Set set)
    {
        delta = deltaValue;
        maxAllowedDelay = maxDelay;
        flags = set;
    }

    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof ConfigValue)
        {
            obj = (ConfigValue)obj;
            return delta == ((ConfigValue) (obj)).delta && maxAllowedDelay == ((ConfigValue) (obj)).maxAllowedDelay && flags.equals(((ConfigValue) (obj)).flags);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        // Each long is folded into an int by XORing its upper 32 bits into its lower ones. Delta
        // and maxAllowedDelay are then mixed with the constants 1000003 and 0xf4243, and the flags
        // hash is XORed in last. Equal values therefore always hash alike, and the order of the
        // steps must not change.
        long bits = delta;
        int deltaHash = (int)(bits ^ bits >>> 32);
        bits = maxAllowedDelay;
        return flags.hashCode() ^ ((deltaHash ^ 0xf4243) * 1000003 ^ (int)(bits >>> 32 ^ bits)) * 1000003;
    }

    public final String toString()
    {
        return (new StringBuilder("ConfigValue{delta=")).append(delta).append(", maxAllowedDelay=").append(maxAllowedDelay).append(", flags=").append(flags).append("}").toString();
    }
}
