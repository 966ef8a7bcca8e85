// Stand-in for the Firebase Measurement network callback (obfuscated N4.S_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface S_2 {
    void g(String url, int responseCode, IOException cause, byte[] errorResponse, Map<String, List<String>> headers);
}
