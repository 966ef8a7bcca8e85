// Stand-in for UMP ConsentInformation.PrivacyOptionsRequirementStatus (AAR, not on Maven Central as a jar).
package consent;

public enum PrivacyStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
