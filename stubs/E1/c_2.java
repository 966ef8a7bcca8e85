// Stand-in for Glide Transition (obfuscated E1.c_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package E1;

public interface c_2 {
}
