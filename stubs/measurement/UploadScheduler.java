// Stand-in for Google Analytics for Firebase internals (upload scheduler); no job reaches it.
package measurement;

public class UploadScheduler {
    public UploadScheduler(MeasurementService service) {
    }

    public void initialize() {
    }
}
