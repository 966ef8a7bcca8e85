// Stand-in for Google Analytics for Firebase internals (service bridge); no job reaches it.
package bridge;

public class ServiceBridge {
    public ServiceBridge(measurement.MeasurementService service) {
    }
}
