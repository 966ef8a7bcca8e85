/*
 * Builds the GetTopicsRequest used with the platform TopicsManager. Mode 1 builds it directly from
 * the request's shouldRecordObservation flag, and every other mode defers to BaseTopicsManager.
 */
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import checks.ArgumentChecksKt;

/**
 * An object that is responsible for creating a request
 *
 */
public final class TopicsRequestFactory extends BaseTopicsManager {

    // Mode 1 builds its own request; any other mode uses the base implementation.
    public final int mode;

    @Override
    public GetTopicsRequest buildRequest(TopicsRequest request) {
        switch (mode) {
            case 1: {
                // A null request is rejected before any builder is created.
                ArgumentChecksKt.checkNotNullParameter(request, "request");
                GetTopicsRequest topicsRequest = com.google.android.gms.internal.ads.g_2.f(com.google.android.gms.internal.ads.g_2.e())
                        .setShouldRecordObservation(request.shouldRecordObservation).build();
                // Guards against a null result from build(), so this branch never returns null.
                ArgumentChecksKt.checkNotNullExpressionValue(topicsRequest, "Builder()\n            .s…ion)\n            .build()");
                return topicsRequest;
            }
            default:
                return super.buildRequest(request);
        }
    }

    /**
     * The manager is handed to BaseTopicsManager. mode is stored afterwards and stays fixed for
     * the object's life.
     */
    public TopicsRequestFactory(TopicsManager manager, int mode) {
        super(manager);
        this.mode = mode;
    }
}
