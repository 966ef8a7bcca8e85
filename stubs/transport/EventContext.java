// Stand-in for datatransport TransportContext (renamed).
package transport;

import levels.Urgency;

public class EventContext {
    public Urgency urgency = Urgency.DEFAULT;

    public EventContext withUrgency(Urgency urgency) {
        EventContext copy = new EventContext();
        copy.urgency = urgency;
        return copy;
    }
}
