// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.provider;

import app.inject.ValueSource;

public final class CachingProvider implements ValueSource {
    public final Object source;
    private Object value;

    private CachingProvider(Object source) {
        this.source = source;
    }

    public static ValueSource of(Object source) {
        return new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = source instanceof ValueSource ? ((ValueSource) source).get() : source;
        }
        return value;
    }
}
