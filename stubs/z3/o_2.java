// Stand-in for the datatransport transport (obfuscated z3.o_2, AAR): sends nothing (only app/notes/SyncTask.kt reaches it; no job runs through it).
package z3;

public class o_2 implements w3.f_2 {
    public o_2 a(String name, w3.c_2 encoding, A2.d_2 transformer) {
        return this;
    }

    public void o(w3.a_2 event, V6.o_2 callback) {
    }
}
