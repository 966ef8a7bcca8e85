// Stand-in for AppCompat MenuBuilder (obfuscated m.l_2, AAR; only app/notes/SyncTask.kt reaches it; no job runs through it).
package m;

public abstract class l_2 implements android.view.Menu {
}
