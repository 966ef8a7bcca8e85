// Stand-in for AppCompat MenuBuilder.Callback (obfuscated m.j_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package m;

import android.view.MenuItem;

public interface j_2 {
    boolean c(l_2 menu, MenuItem item);

    void j(l_2 menu);
}
