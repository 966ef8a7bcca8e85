// Stand-in for a Firebase Sessions provider (obfuscated t6.b_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package t6;

public class b_2 {
    public Object value;

    public Object get() {
        return value;
    }
}
