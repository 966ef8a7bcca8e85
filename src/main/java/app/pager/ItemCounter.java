package app.pager;

/**
 * Subclasses supply getCount; syncBarrier is final and shared by all of them.
 */
public abstract class ItemCounter
{
    public abstract int getCount();

    /**
     * Returns only once no other thread holds this object's monitor.
     */
    public final void syncBarrier()
    {
        // only acquires and releases this object's monitor
        synchronized(this)
        {
        }
    }

}
