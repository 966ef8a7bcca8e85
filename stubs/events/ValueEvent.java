// Stand-in for an obfuscated library value event.
package events;

import eventbase.BaseEvent;

public class ValueEvent extends BaseEvent {
    public Object value;
}
