// Stand-in for the kotlinx.coroutines FlowCollector (obfuscated L7.c_2) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package L7;

public interface c_2 {
}
