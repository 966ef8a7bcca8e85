// Stand-in for WorkManager's WorkTimer.TimeLimitExceededListener (AAR internals, renamed).
package timer;

public interface TimeLimitListener {
    void onTimeLimitExceeded(model.WorkId id);
}
