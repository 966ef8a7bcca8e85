// Stand-in for the ads SDK's native-ad click listener (obfuscated name).
package S1;

public interface AdClickListener {
    void onAdClicked();
}
