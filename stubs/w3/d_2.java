// Stand-in for the datatransport Priority (obfuscated w3.d_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package w3;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
