// Stand-in for Glide ModelCache.ModelKey (obfuscated name).
package q1;

import java.util.ArrayDeque;

public final class n_2 {
    public static final ArrayDeque<n_2> b = new ArrayDeque<>();
    public final Object model;

    private n_2(Object model) {
        this.model = model;
    }

    public static n_2 a(Object model) {
        return new n_2(model);
    }
}
