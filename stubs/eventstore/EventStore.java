// Stand-in for Firebase datatransport's EventStore (AAR, obfuscated name): holds what it is built with, stores nothing.
package eventstore;

public class EventStore {
    public EventStore() {
    }

    public EventStore(time.TimeSource wallClock, clock.ClockSource monotonicClock, StoreConfig config, StoreSchema schema, provide.ValueProvider packageName) {
    }
}
