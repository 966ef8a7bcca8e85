package app.ads.model;

/** The load strategy picked for a registered network adapter (its kind only). */
public final class AdStrategy {
    /**
     * Only the kind is stored; the class has no behaviour of its own.
     */
    public final int kind;

    public AdStrategy(int kind) {
        this.kind = kind;
    }
}
