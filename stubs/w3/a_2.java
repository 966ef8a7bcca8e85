// Stand-in for the datatransport Event (obfuscated w3.a_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package w3;

public final class a_2 {
    public final Object payload;
    public final d_2 priority;
    public final Object context;

    public a_2(Object payload, d_2 priority, Object context) {
        this.payload = payload;
        this.priority = priority;
        this.context = context;
    }
}
