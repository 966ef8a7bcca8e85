// Stand-in for UMP's OnConsentInfoUpdateSuccessListener (AAR, not on Maven Central as a jar).
package userconsent;

public interface ConsentInfoSuccessListener {
    void onConsentInfoUpdateSuccess();
}
