/*
 * Serializes the inherited acquire and release of the pool on one shared lock object, so threads
 * calling them concurrently take turns; release checks its instance argument before it enters the
 * lock.
 */
package app.pool;

import checks.ArgumentChecksKt;

public final class SynchronizedPool extends SimplePool {
    public final Object lock;

    /**
     * Creates a new synchronized pool.
     *
     * @param maxPoolSize The max pool size.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object instance) {
        ArgumentChecksKt.checkNotNull(instance, "instance");
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
