// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (AAR, not on Maven Central as a jar).
package userconsent;

public interface FormDismissedListener {
    void onConsentFormDismissed(ConsentFormError error);
}
