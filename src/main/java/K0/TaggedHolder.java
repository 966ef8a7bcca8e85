package K0;

import U2.PasswordListener;

/**
 * Holds a target under a kind; kind 15 is the password screen's listener for its number pad.
 */
public final class TaggedHolder implements PasswordListener {
    /**
     * Both fields are final and set once; the class adds no behaviour for any kind.
     */
    public final Object target;
    public final int kind;

    public TaggedHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
