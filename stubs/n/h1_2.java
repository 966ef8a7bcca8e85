// Stand-in for AppCompat ViewUtils' reflective state (obfuscated n.h1_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package n;

import java.lang.reflect.Method;

public final class h1_2 {
    public static boolean a;
    public static Method b;
}
