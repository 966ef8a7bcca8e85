// Stand-in for AndroidX Core ContentInfoCompat.Compat31Impl (obfuscated K0.l_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package K0;

import android.view.ContentInfo;

public final class l_2 {
    public final ContentInfo info;

    public l_2(ContentInfo info) {
        this.info = info;
    }
}
