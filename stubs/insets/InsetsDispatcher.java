// Stand-in for AndroidX Core's window-insets animation callback wrapper (AAR, obfuscated name).
package insets;

public final class InsetsDispatcher {
    public final Object listener;

    public InsetsDispatcher(Object listener) {
        this.listener = listener;
    }
}
