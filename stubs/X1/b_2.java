// Stand-in for an app-start component registry (obfuscated X1.b_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package X1;

import java.util.ArrayList;
import java.util.HashMap;

public class b_2 {
    public boolean a;
    public final ArrayList b = new ArrayList();
    public final HashMap d = new HashMap();
    public boolean e;
}
