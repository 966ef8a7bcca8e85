// Stand-in for an FCM intent handler callback (renamed).
package app.messaging;

import android.content.Intent;

public interface IntentReceiver {
    void onIntent(Intent intent);
}
