// Stand-in for an obfuscated lifecycle event tracker: takes results and values and keeps none.
package tracker;

import events.ResultEvent;

public class EventTracker {
    public void onResult(ResultEvent event) {
    }

    public void onValue(Object value) {
    }
}
