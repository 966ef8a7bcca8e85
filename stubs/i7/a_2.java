// Stand-in for a library helper object (obfuscated i7.a_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package i7;

public final class a_2 {
}
