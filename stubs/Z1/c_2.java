// Stand-in for a registered app-start entry (obfuscated Z1.c_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package Z1;

import android.content.Context;
import java.util.ArrayList;

public class c_2 {
    public final ArrayList e = new ArrayList();

    public void c(Context context) {
    }
}
