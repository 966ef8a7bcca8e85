// Stand-in for a datatransport constants holder (obfuscated W3.g_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package W3;

public final class g_2 {
    public static Object b;
}
