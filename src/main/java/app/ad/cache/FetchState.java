/*
 * Ordered placements for an AdLoader; loaded lets drainReady reload.
 */
package app.ad.cache;

import java.util.ArrayList;

public final class FetchState {
    public final ArrayList entries = new ArrayList();
    public boolean loaded;
}
