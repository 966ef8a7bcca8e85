// Stand-in for ShortcutBadger's ShortcutBadgeException: the launcher offers no badge.
package badge;

public class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }
}
