package placement;

import adunit.AdUnit;

/** An app-open ad unit in a placement's chain, tried in order. */
public final class Placement extends AdUnit {
    public Placement(String id) {
        // The ad unit id is handed unchanged to AdUnit.
        super(id);
    }
}
