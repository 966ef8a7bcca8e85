// Stand-in for AndroidX SetRetainInstanceUsageViolation (AAR, obfuscated name).
package strictmode;

public final class RetainInstanceViolation extends RuntimeException {
    public final Object fragment;

    public RetainInstanceViolation(Object fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
