package listeners;

/** Told when the user taps an ad. */
public interface AdClickListener {
    /**
     * Takes no arguments; the listener must know which ad it was set on.
     */
    void onAdClicked();
}
