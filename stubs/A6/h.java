// Stand-in for a library component (obfuscated A6.h) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package A6;

public class h {
}
