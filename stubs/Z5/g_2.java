// Stand-in for the Crashlytics CommonUtils (obfuscated Z5.g_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package Z5;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    public static String i(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
