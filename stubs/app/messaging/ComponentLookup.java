// Stand-in for Firebase ComponentContainer (renamed).
package app.messaging;

import java.util.Collections;
import java.util.Set;

public class ComponentLookup {
    public Set<Object> allOf(Class<?> type) {
        // Always empty; Firebase returns the registered components.
        return Collections.emptySet();
    }
}
