// Stand-in for Google Analytics for Firebase internals (upload service); no job reaches it.
package measurement;

import bridge.ServiceBridge;

public class MeasurementService {
    public ServiceBridge bridge;
    public MeasurementStore store;
    public ConfigSource configSource;
    public SessionStore sessionStore;
    public UploadScheduler uploadScheduler;
    public PropertyFilter propertyFilter;
    public AudienceEvaluator audiences;
    public QueueRunner queueRunner;
    public int readyComponents;
    public int totalComponents;
    public boolean started;

    public static void requireInitialized(Object component) {
    }

    public void processQueue() {
    }

    public LifecycleTracker zzl() {
        return new LifecycleTracker();
    }

    public EventLogger zzj() {
        return new EventLogger();
    }

    public MeasurementConfig getConfig() {
        return new MeasurementConfig();
    }

    public Object zzb() {
        return new clock.DefaultClock();
    }
}
