// Stand-in for Google Analytics for Firebase internals (log channels); records nothing.
package measurement;

public class EventLogger {
    public EventLogger info;
    public EventLogger debug;
    public EventLogger error;
    public EventLogger verbose;
    public EventLogger warn;

    public void log(String message) {
    }

    public void log(String message, Object value) {
    }

    public void logValue(String message, Object value) {
    }

    public void logPair(Object first, String message, Object second) {
    }
}
