// Stand-in for Throwables.propagate of Google HTTP Client (renamed as anim.ViewAnimUtil).
package anim;

public final class ViewAnimUtil {
    public static RuntimeException propagate(Throwable throwable) {
        // Always wraps, even a RuntimeException or Error, which Throwables.propagate rethrows
        // unwrapped.
        throw new RuntimeException(throwable);
    }
}
