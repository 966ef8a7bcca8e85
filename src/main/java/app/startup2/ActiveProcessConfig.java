/*
 * Immutable holder of a bind delay and two flags, all fixed at construction.
 */
package app.startup2;

public final class ActiveProcessConfig
{
    public final long bindDelayTime;
    public final boolean bindCompanion;
    public final boolean account;

    public ActiveProcessConfig(long bindDelayTime, boolean bindCompanion, boolean account)
    {
        this.bindDelayTime = bindDelayTime;
        this.bindCompanion = bindCompanion;
        this.account = account;
    }

    @Override
    public final String toString()
    {
        // debug and bindIntervalTime are printed as the constants false and 5000 rather than read
        // from fields, so every instance shows the same values for them.
        return "ActiveProcessConfig{debug=" + false
                + ", bindDelayTime=" + bindDelayTime
                + ", bindIntervalTime=" + 5000
                + ", bindCompanion=" + bindCompanion
                + ", account=" + account
                + "}";
    }
}
