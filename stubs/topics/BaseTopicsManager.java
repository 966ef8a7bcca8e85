// Stand-in for AndroidX Privacy Sandbox TopicsManagerImplCommon (AAR; no job reaches the Topics API code).
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import coroutine.Continuation;

public abstract class BaseTopicsManager {
    public final TopicsManager manager;

    public BaseTopicsManager(TopicsManager manager) {
        this.manager = manager;
    }

    public GetTopicsRequest buildRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().build();
    }

    public static Object getTopics(BaseTopicsManager manager, TopicsRequest request, Continuation continuation) {
        // Always empty; AndroidX queries the platform manager.
        return new TopicsList(new java.util.ArrayList<>());
    }
}
