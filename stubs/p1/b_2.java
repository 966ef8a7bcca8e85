// Stand-in for a library provider (obfuscated p1.b_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package p1;

public class b_2 {
}
