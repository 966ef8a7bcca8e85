// Stand-in for a Mobile Ads request (obfuscated L5.b_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package L5;

public class b_2 {
}
