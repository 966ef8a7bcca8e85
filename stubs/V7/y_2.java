// Stand-in for the OkHttp Route (obfuscated V7.y_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package V7;

public final class y_2 {
}
