// Stand-in for Firebase LazySet (renamed).
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LazySet {
    public Set<Object> values;
    public final List<Object> pendingProviders = new ArrayList<>();
}
