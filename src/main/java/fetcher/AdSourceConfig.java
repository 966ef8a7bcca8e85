package fetcher;

import java.util.ArrayList;

/** A native placement: its ad units, tried first by primary id and then by fallback id. */
public final class AdSourceConfig {
    public boolean enabled;
    /**
     * AdSource tries the units in this list's order.
     */
    public final ArrayList units = new ArrayList();
    public final ArrayList primaryIds = new ArrayList();
    public final ArrayList fallbackIds = new ArrayList();
}
