// Stand-in for Google Analytics for Firebase internals (audience component); no job reaches it.
package measurement;

public class AudienceEvaluator {
    public AudienceEvaluator(MeasurementService service) {
    }

    public void initialize() {
    }
}
