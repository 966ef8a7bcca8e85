// Stand-in for a flow block (obfuscated X.s_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package X;

public class s_2 {
    public void f(Object collector) {
    }
}
