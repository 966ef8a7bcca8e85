// Stand-in for Firebase Remote Config ConfigMetadataClient (renamed).
package config;

import android.content.SharedPreferences;
import java.util.Date;

/**
 * The record and backoff methods store nothing. Firebase's metadata client writes them to its
 * SharedPreferences.
 */
public class FetchMetadata {
    public static final Date DEFAULT_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public SharedPreferences prefs;

    public void recordStatusFailure() {
    }

    public void recordFailure() {
    }

    public void setBackoff(int failures, Date endTime) {
    }
}
