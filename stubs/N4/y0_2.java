// Stand-in for Firebase Measurement consent parsing (obfuscated N4.y0_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package N4;

public final class y0_2 {
    public static A0_2 e(char c) {
        return c == '1' ? A0_2.GRANTED : c == '0' ? A0_2.DENIED : A0_2.UNINITIALIZED;
    }
}
