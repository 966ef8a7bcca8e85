// Stand-in for UMP's OnConsentInfoUpdateFailureListener (AAR, not on Maven Central as a jar).
package userconsent;

public interface ConsentInfoFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError formError);
}
