// Stand-in for a Firebase Sessions schedule callback (obfuscated V6.o_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package V6;

public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}
