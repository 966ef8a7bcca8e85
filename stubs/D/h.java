// Stand-in for AndroidX Core ContextCompat.getColor (obfuscated D.h, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package D;

import android.content.Context;

public final class h {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
