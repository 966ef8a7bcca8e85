// Stand-in for an obfuscated library event listener type, with its start event.
package events;

import eventbase.BaseEvent;

public interface EventListener {
    BaseEvent START_EVENT = new BaseEvent();
}
