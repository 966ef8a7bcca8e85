// Stand-in for a value provider (obfuscated S1.a_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package S1;

public interface a_2 {
    Object i();
}
