// Stand-in for the kotlinx.coroutines SafeCollector (obfuscated M7.h) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package M7;

import kotlin.coroutines.CoroutineContext;

public final class h {
    public final L7.c_2 collector;
    public final CoroutineContext context;

    public h(L7.c_2 collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    /** releaseIntercepted */
    public void m() {
    }
}
