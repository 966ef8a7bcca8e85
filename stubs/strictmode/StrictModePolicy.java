// Stand-in for AndroidX FragmentStrictMode.Policy (AAR, obfuscated name): no checks are enabled.
package strictmode;

public final class StrictModePolicy {
}
