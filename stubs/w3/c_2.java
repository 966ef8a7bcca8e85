// Stand-in for the datatransport Encoding (obfuscated w3.c_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package w3;

public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
