// Stand-in for androidx.core.util.Pools.SimplePool (renamed): a fixed-size object pool.
package app.pool;

public class SimplePool {
    private final Object[] pool;
    private int size;

    public SimplePool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    public Object acquire() {
        if (size == 0) {
            return null;
        }
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    public boolean release(Object instance) {
        // Duplicates accepted; androidx throws instead.
        if (size >= pool.length) {
            return false;
        }
        pool[size++] = instance;
        return true;
    }
}
