// Stand-in for a queued app-start request (obfuscated Z1.d_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package Z1;

public final class d_2 {
    public final int kind;
    public Object b;
    public Object c;

    public d_2(int kind) {
        this.kind = kind;
    }
}
