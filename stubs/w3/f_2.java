// Stand-in for the datatransport TransportFactory (obfuscated w3.f_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package w3;

public interface f_2 {
}
