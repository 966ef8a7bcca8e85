/*
 * Maps each priority to a ConfigValue and computes retry delays from it using the injected clock.
 * equals and hashCode compare the clock and the map.
 */
package notepad.task;

import clock.Clock;
import priority.Priority;

import java.util.HashMap;

public final class SchedulerConfig
{

    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clockSource, HashMap valueMap)
    {
        clock = clockSource;
        values = valueMap;
    }

    public final long computeNextDelay(Priority priority, long minTimestamp, int attempt)
    {
        // Result is the larger of the backoff 3^(attempt-1)·delta·factor and the time left until
        // minTimestamp, capped at maxAllowedDelay. A priority missing from values gives a null
        // ConfigValue and a NullPointerException on the next lines.
        long delay = minTimestamp - clock.getTime();
        ConfigValue configvalue = (ConfigValue)values.get(priority);
        long delta = configvalue.delta;
        int previousAttempts = attempt - 1;
        long base = delta > 1L ? delta : 2L;
        // Example with delta 30000: at attempt 2, log(10000)/log(30000) is about 0.89, so factor
        // is 1 and the backoff is 90000. At attempt 1 the log of 0 is negative infinity, the ratio
        // is -0.0, and factor is again 1.
        double factor = Math.max(1.0D, Math.log(10000D) / Math.log(base * previousAttempts));
        return Math.min(Math.max((long)(Math.pow(3D, previousAttempts) * delta * factor), delay), configvalue.maxAllowedDelay);
    }

    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (obj instanceof SchedulerConfig)
            {
                obj = (SchedulerConfig)obj;
                if (clock.equals(((SchedulerConfig) (obj)).clock) && values.equals(((SchedulerConfig) (obj)).values))
                {
                    return true;
                }
            }
            return false;
        } else
        {
            return true;
        }
    }

    public final int hashCode()
    {
        return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
    }

    public final String toString()
    {
        return (new StringBuilder("SchedulerConfig{clock=")).append(clock).append(", values=").append(values).append("}").toString();
    }
}
