// Stand-in for a library event handler (renamed).
package events;

public interface SignalSink {
    void handle(Signal signal);
}
