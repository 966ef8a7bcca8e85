// Stand-in for Firebase ComponentFactory (renamed).
package components;

import app.messaging.ComponentLookup;

public interface ComponentFactory {
    Object create(ComponentLookup lookup);
}
