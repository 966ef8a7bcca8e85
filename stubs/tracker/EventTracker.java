// Stand-in for an obfuscated lifecycle event tracker: remembers the last result and value.
package tracker;

import events.ResultEvent;

public class EventTracker {
    public ResultEvent lastResult;
    public Object lastValue;

    public void onResult(ResultEvent event) {
        lastResult = event;
    }

    public void onValue(Object value) {
        lastValue = value;
    }
}
