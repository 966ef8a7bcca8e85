// Stand-in for Glide TransitionFactory (obfuscated E1.d_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package E1;

public interface d_2 {
    c_2 f(int dataSource);
}
