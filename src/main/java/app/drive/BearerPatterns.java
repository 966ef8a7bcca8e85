package app.drive;

import java.util.regex.Pattern;

/** Matches the invalid_token error of a Bearer challenge (WWW-Authenticate). */
public final class BearerPatterns {
    /**
     * Quotes are optional and spaces are allowed around '='; the pattern is unanchored, so use
     * find, not matches.
     */
    public static final Pattern pattern = Pattern.compile("\\s*error\\s*=\\s*\"?invalid_token\"?");
}
