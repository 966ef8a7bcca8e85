// Stand-in for Glide NoTransition (obfuscated E1.b_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package E1;

public final class b_2 implements c_2 {
    public static final b_2 n = new b_2();
}
