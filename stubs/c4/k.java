// Stand-in for a Mobile Ads request builder (obfuscated c4.k, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package c4;

import android.os.Bundle;

public class k {
    public Object o;

    public k n(Object context, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        return this;
    }

    public L5.b_2 zzb() {
        return new L5.b_2();
    }
}
