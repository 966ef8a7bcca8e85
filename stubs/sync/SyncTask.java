// Stand-in for an R8-merged library holder (renamed; Glide transition factory / futures completer): plain fields.
package sync;

public class SyncTask {
    public Object completer;
    public Object runner;
}
