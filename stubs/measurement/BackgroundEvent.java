// Stand-in for Google Analytics for Firebase internals (app-backgrounded event); no job reaches it.
package measurement;

public class BackgroundEvent {
    public holders.TrackerRef trackerRef;
    public long elapsedMillis;
    public long timestampMillis;
}
