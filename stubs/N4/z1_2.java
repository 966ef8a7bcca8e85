// Stand-in for the Firebase Measurement upload component (obfuscated N4.z1_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class z1_2 {
    public void J(String url, int responseCode, IOException cause, byte[] errorResponse, Map<String, List<String>> headers) {
    }
}
