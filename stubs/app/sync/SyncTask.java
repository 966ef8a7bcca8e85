// Stand-in for a library sync task reached only through DelayedAction kind 0, which nothing creates.
package app.sync;

import android.content.Context;

public class SyncTask {
    public void sync(Context context) {
    }
}
