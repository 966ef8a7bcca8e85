// Stand-in for the Mobile Ads click listener (obfuscated H1.a_2, AAR) (only app/notes/SyncTask.kt reaches it; no job runs through it).
package H1;

public interface a_2 {
    void onAdClicked();
}
