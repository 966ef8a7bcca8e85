package notepad.security;

/**
 * Marks the splash screen, which the password lock never covers.
 */
public interface SplashCallback {
}
