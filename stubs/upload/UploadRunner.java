// Stand-in for datatransport Uploader (renamed): its stores.
package upload;

public class UploadRunner {
    public Object eventStore;
    public Object metricsStore;
}
