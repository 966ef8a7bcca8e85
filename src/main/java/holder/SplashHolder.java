package holder;

/** Holds the splash screen that an app-open strategy returns to. */
public final class SplashHolder {
    /**
     * Typed as Object, so a reader must cast it back to the splash screen.
     */
    public final Object owner;

    public SplashHolder(Object owner) {
        this.owner = owner;
    }
}
