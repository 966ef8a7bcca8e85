package U2;

/**
 * Receives the digits typed on PasswordNumberView.
 */
public interface PasswordListener {
}
