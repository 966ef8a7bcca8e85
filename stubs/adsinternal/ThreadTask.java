// Stand-in for Mobile Ads internals (thread task); does nothing.
package adsinternal;

public class ThreadTask {
    public static void zzc(ThreadTask task, Thread thread) {
    }

    public void zza() {
    }
}
