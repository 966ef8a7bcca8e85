package fetcher;

import android.content.Context;

import java.util.ArrayList;

/** The native ads of one placement: held ads (AdHolder) wait in pendingList until shown. */
public final class AdSource {
    public final String placement;
    public final AdSourceConfig config;
    public final ArrayList pendingList = new ArrayList();

    public AdSource(String placement, AdSourceConfig config) {
        this.placement = placement;
        this.config = config;
    }

    /** Drops held ads that have expired; loaded ads are added by the native loader when one fills. */
    public void prepare(Context context) {
        pendingList.removeIf(holder -> ((app.ads2.AdHolder) holder).isExpired());
    }
}
