// Stand-in for Glide DrawableCrossFadeTransition (obfuscated E1.a_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package E1;

public class a_2 implements c_2 {
}
