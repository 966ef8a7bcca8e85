// Stand-in for Google Analytics for Firebase internals (queue runner); no job reaches it.
package measurement;

public class QueueRunner {
    public Object service;

    public QueueRunner(MeasurementService service) {
        this.service = service;
    }
}
