// Stand-in for a datatransport JSON-encodable value (obfuscated W3.f_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package W3;

import android.util.JsonWriter;
import java.io.IOException;

public interface f_2 {
    void a(JsonWriter writer) throws IOException;
}
