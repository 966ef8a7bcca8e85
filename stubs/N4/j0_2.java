// Stand-in for a Firebase Measurement component (obfuscated N4.j0_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

public class j0_2 {
    public String o;
    public N_2 v;

    public static void d(N_2 logger) {
    }
}
