// Stand-in for AndroidX FragmentStrictMode (AAR, obfuscated name): the default policy allows everything, so a violation is only noted.
package strictmode;

public final class StrictModeChecks {
    public static final StrictModePolicy defaultPolicy = new StrictModePolicy();

    private StrictModeChecks() {
    }

    public static void logViolation(RuntimeException violation) {
    }

    public static StrictModePolicy getPolicy(Object fragment) {
        return defaultPolicy;
    }
}
