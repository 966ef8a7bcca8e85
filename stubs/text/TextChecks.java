// Stand-in for Kotlin StringsKt helpers (renamed).
package text;

public final class TextChecks {
    public static boolean namesMatch(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
