// Stand-in for the Firebase Analytics connector (obfuscated Q5.c_2, AAR): records nothing (only app/notes/SyncTask.kt reaches it; no job runs through it).
package Q5;

import android.os.Bundle;

public class c_2 {
    public void a(String origin, String name, Bundle params) {
    }
}
