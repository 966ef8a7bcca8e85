// Stand-in for the Crashlytics analytics event receiver (obfuscated X5.a_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package X5;

import android.os.Bundle;

public interface a_2 {
    void k(Bundle params);
}
