// Stand-in for Guava-style Preconditions in Google HTTP Client (renamed).
package checks;

public final class Checks {
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            // Formats with String.format, not Guava's %s-only formatting.
            throw new IllegalArgumentException(String.format(template, args));
        }
    }
}
