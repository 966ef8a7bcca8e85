// Stand-in for a Firebase Sessions event (obfuscated V6.G_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package V6;

public class G_2 {
}
