package fetcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** Native ads already loaded, by ad unit id; fetch hands out at most count of them. */
public final class AdFetcher {
    public static final AdFetcher shared = new AdFetcher();

    public final HashMap<String, ArrayList> loaded = new HashMap<>();

    public synchronized ArrayList fetch(Context context, String adUnitId, int count, boolean forceRefresh) {
        ArrayList result = new ArrayList();
        ArrayList held = loaded.get(adUnitId);
        while (held != null && !held.isEmpty() && result.size() < count) {
            result.add(held.remove(0));
        }
        return result;
    }
}
