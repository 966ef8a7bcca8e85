// Stand-in for Firebase Measurement consent state (obfuscated N4.A0_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

public enum A0_2 {
    UNINITIALIZED, GRANTED, DENIED
}
