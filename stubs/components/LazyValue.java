// Stand-in for Firebase Lazy (renamed).
package components;

public class LazyValue {
    /**
     * Always gives null here. Firebase's Lazy computes its provider's value once and returns it.
     */
    public Object get() {
        return null;
    }
}
