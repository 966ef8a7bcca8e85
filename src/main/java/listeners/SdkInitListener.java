package listeners;

/** Told when the ad SDK has finished its initialisation. */
public interface SdkInitListener {
    /**
     * Takes no status, so it does not say whether initialisation succeeded.
     */
    void onInitComplete();
}
