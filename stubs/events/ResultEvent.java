// Stand-in for an obfuscated library result event.
package events;

import eventbase.BaseEvent;

public class ResultEvent extends BaseEvent {
}
