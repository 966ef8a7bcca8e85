package fetcher;

import android.content.Context;

import java.util.ArrayList;

/** Native ads already loaded, by ad unit id: this build loads none, so fetch hands out none. */
public final class AdFetcher {
    public static final AdFetcher shared = new AdFetcher();

    public ArrayList fetch(Context context, String adUnitId, int count, boolean forceRefresh) {
        return new ArrayList();
    }
}
