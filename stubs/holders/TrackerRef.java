// Stand-in for Google Analytics for Firebase internals (tracker holder); no job reaches it.
package holders;

public class TrackerRef {
    public Object tracker;
}
