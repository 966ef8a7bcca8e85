// Stand-in for Google Analytics for Firebase internals (service client lookup); no job reaches it.
package servicelookup;

public final class StringJoinKt {
    public static measurement.ServiceClient serviceClientOf(measurement.MeasurementHost host) {
        return new measurement.ServiceClient();
    }
}
