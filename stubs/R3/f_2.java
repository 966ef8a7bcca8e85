// Stand-in for a Mobile Ads component with its latency reporter (obfuscated R3.f_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package R3;

public class f_2 {
    public final Reporter u = new Reporter();

    public static class Reporter {
        public void zzd(int code, long elapsed) {
        }

        public void zze(int code, long elapsed, String reason) {
        }
    }
}
