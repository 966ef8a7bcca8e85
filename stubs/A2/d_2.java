// Stand-in for a datatransport transformer (obfuscated A2.d_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package A2;

public final class d_2 {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
