// Stand-in for FCM ServiceStarter's intent queue (renamed).
package app.messaging;

import android.content.Intent;
import java.util.ArrayDeque;

public final class EventQueue {
    private static final EventQueue instance = new EventQueue();
    public final ArrayDeque<Intent> intents = new ArrayDeque<>();

    public static EventQueue getInstance() {
        return instance;
    }
}
