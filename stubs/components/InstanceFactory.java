// Stand-in for Firebase ComponentFactory (renamed).
package components;

import app.messaging.RequestBuilder;

public interface InstanceFactory {
    Object collectTaskInfo(RequestBuilder container);
}
