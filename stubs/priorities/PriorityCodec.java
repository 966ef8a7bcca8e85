// Stand-in for datatransport PriorityMapping (renamed).
package priorities;

import levels.Urgency;

public final class PriorityCodec {
    public static Urgency fromValue(int value) {
        Urgency[] all = Urgency.values();
        // Out-of-range values give DEFAULT here; PriorityMapping throws.
        return value >= 0 && value < all.length ? all[value] : Urgency.DEFAULT;
    }
}
