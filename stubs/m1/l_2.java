// Stand-in for a library component (obfuscated m1.l_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package m1;

public class l_2 {
}
