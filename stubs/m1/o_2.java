// Stand-in for a library component built from its parts (obfuscated m1.o_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package m1;

public final class o_2 {
    public final Object[] parts;

    public o_2(p1.b_2 a, p1.b_2 b, p1.b_2 c, p1.b_2 d, l_2 e, l_2 f, A6.h g) {
        this.parts = new Object[]{a, b, c, d, e, f, g};
    }
}
