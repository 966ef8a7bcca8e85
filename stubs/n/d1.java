// Stand-in for the parts of a library component (obfuscated n.d1) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package n;

public class d1 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
