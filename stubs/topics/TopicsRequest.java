// Stand-in for AndroidX Privacy Sandbox GetTopicsRequest (AAR; no job reaches the Topics API code).
package topics;

public final class TopicsRequest {
    public final boolean shouldRecordObservation;

    public TopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
