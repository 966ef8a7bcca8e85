// Stand-in for the Firebase Measurement logger (obfuscated N4.N_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

public class N_2 {
    /** isLoggable */
    public boolean v(int level) {
        return false;
    }
}
