// Stand-in for Google Analytics for Firebase internals (property filter); no job reaches it.
package measurement;

public class PropertyFilter {
    public PropertyFilter(MeasurementService service) {
    }

    public void initialize() {
    }
}
