/*
 * Keeps a map of ad entries keyed by string and refreshes, clears or draws ads from them in a way
 * set by the mode chosen at construction. Tasks queued in pending wait for init, which sets
 * initialized and starts them, and refreshEntries does nothing before that. When the manager is
 * disabled, a refresh empties each entry's waiting list instead of reloading it. fetchAds fills a
 * request from an AdSource entry in a fixed order: primary ids first, then queued holders that
 * have not expired, then fallback ids.
 */
package app.ad.cache;

import app.ads2.AdHolder;

import fetcher.AdFetcher;
import fetcher.AdSource;
import fetcher.AdSourceConfig;
import tasks.Task;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class AdCacheManager {
    public int mode;
    public boolean enabled;
    /**
     * Values are cast by the mode in use. Only the int constructor creates this map, so an
     * instance built with the short constructor alone has it null.
     */
    public HashMap entries;
    public static volatile AdCacheManager instance = null;
    /**
     * Until init sets this, refreshEntries does nothing in any mode.
     */
    public volatile boolean initialized = false;
    /**
     * Tasks held back until init runs; init starts them in list order and then empties the list.
     */
    public final ArrayList pending = new ArrayList();

    /**
     * Mode picks how entries are read: 0 as AdLoader, 2 as the interstitial AdLoader, any other value except 1 as
     * AdSource.
     */
    public AdCacheManager(int mode) {
        this((short) 0);
        this.mode = mode;
        this.enabled = true;
        this.entries = new HashMap();
    }

    /**
     * Sets nothing, so mode stays 0, enabled false and entries null unless the int constructor
     * fills them in after chaining here.
     */
    public AdCacheManager(short unused) {
    }

    /**
     * In every mode, nothing happens before init has run, and a disabled manager calls
     * clearEntries instead of reloading.
     */
    public final void refreshEntries(Context context) {
        switch (this.mode) {
            case 0:
                if (initialized) {
                    if (!enabled) {
                        clearEntries();
                    } else {
                        for (String key : (Set<String>) this.entries.keySet()) {
                            AdLoader adLoader = (AdLoader) this.entries.get(key);
                            if (adLoader != null) {
                                // Drops expired caches and may post a reload when none remain.
                                adLoader.drainReady(context);
                            }
                        }
                    }
                }
                return;
            case 1:
                if (initialized) {
                    if (!enabled) {
                        clearEntries();
                    } else {
                        // Any entry in this mode fails the cast.
                        Iterator iterator = this.entries.keySet().iterator();
                        if (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            this.entries.get(key).getClass();
                            throw new ClassCastException();
                        }
                    }
                }
                return;
            case 2:
                if (initialized) {
                    if (!enabled) {
                        clearEntries();
                    } else {
                        for (String key : (Set<String>) this.entries.keySet()) {
                            app.ads.loader.AdLoader pool = (app.ads.loader.AdLoader) this.entries.get(key);
                            // removeExpired runs before the emptiness check, so a pool is
                            // restarted only if its pending list is empty after that call.
                            pool.removeExpired();
                            if (pool.pending.isEmpty()) {
                                pool.start(context);
                            }
                        }
                    }
                }
                return;
            default:
                if (initialized) {
                    if (!enabled) {
                        clearEntries();
                    } else {
                        for (String key : (Set<String>) this.entries.keySet()) {
                            ((AdSource) this.entries.get(key)).prepare(context);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Builds one shared instance in mode 0 on first use; the volatile field and the second null
     * check inside the lock stop two threads from each creating one.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(0);
                }
            }
        }
        return instance;
    }

    /**
     * Empties each entry's waiting list and leaves the map's keys and values in place; mode 0
     * skips null loaders.
     */
    public final void clearEntries() {
        switch (this.mode) {
            case 0:
                for (String key : (Set<String>) this.entries.keySet()) {
                    AdLoader adLoader = (AdLoader) this.entries.get(key);
                    if (adLoader != null) {
                        adLoader.readyList.clear();
                    }
                }
                return;
            case 1:
                {
                    // Any entry in this mode fails the cast.
                    Iterator iterator = this.entries.keySet().iterator();
                    if (iterator.hasNext()) {
                        this.entries.get((String) iterator.next()).getClass();
                        throw new ClassCastException();
                    }
                    return;
                }
            case 2:
                for (String key : (Set<String>) this.entries.keySet()) {
                    ((app.ads.loader.AdLoader) this.entries.get(key)).pending.clear();
                }
                return;
            default:
                for (String key : (Set<String>) this.entries.keySet()) {
                    ((AdSource) this.entries.get(key)).pendingList.clear();
                }
                return;
        }
    }

    /**
     * initialized is set before the queued tasks start, so a refresh triggered by one of them
     * already goes ahead.
     */
    public final void init() {
        initialized = true;
        for (Task task : (ArrayList<Task>) this.pending) {
            task.start();
        }
        this.pending.clear();
    }

    /**
     * Returns an empty list when the key is missing, the manager is disabled or the entry has no
     * config. Example: with count 3, the primary ids yield 1 ad; the queue then holds one expired
     * and one live holder, both are removed, and the live one brings the total to 2; the fallback
     * ids are then asked for 1 more.
     */
    public ArrayList fetchAds(Context context, String key, int count, boolean forceRefresh) {
        ArrayList arrayList = new ArrayList();
        if (this.entries.get(key) == null || !this.enabled) return arrayList;
        AdSource adSource = (AdSource) this.entries.get(key);

        ArrayList arrayList2 = new ArrayList();
        AdSourceConfig config = adSource.config;
        if (config != null) {
            ArrayList arrayList3 = config.primaryIds;
            ArrayList arrayList4 = config.fallbackIds;
            ArrayList arrayList5 = adSource.pendingList;
            int size = arrayList5.size();

            if (!arrayList3.isEmpty()) {
                Iterator it = arrayList3.iterator();
                while (it.hasNext()) {
                    String adId = (String) it.next();
                    // Each id is asked only for the remaining shortfall, and the loop stops once
                    // count is reached.
                    ArrayList fetch = AdFetcher.shared.fetch(context, adId, count - arrayList2.size(), forceRefresh);
                    int size2 = fetch.size();
                    arrayList2.addAll(fetch);
                    if (arrayList2.size() >= count) {
                        break;
                    }
                }
            }

            if (arrayList2.size() < count && !arrayList5.isEmpty()) {
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    AdHolder adHolder = (AdHolder) it2.next();
                    if (!adHolder.isExpired()) {
                        arrayList2.add(adHolder);
                    }
                    // Every visited holder leaves the queue, whether it was used or had expired;
                    // holders after the stopping point stay queued.
                    it2.remove();
                    if (arrayList2.size() >= count) {
                        break;
                    }
                }
            }

            if (arrayList2.size() < count && !arrayList4.isEmpty()) {
                Iterator it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    String adId2 = (String) it3.next();
                    ArrayList fetch2 = AdFetcher.shared.fetch(context, adId2, count - arrayList2.size(), forceRefresh);
                    int size3 = fetch2.size();
                    arrayList2.addAll(fetch2);
                    if (arrayList2.size() >= count) {
                        break;
                    }
                }
            }

            int size4 = arrayList2.size();
            // A forced fetch also calls prepare on the source once collecting is done.
            if (forceRefresh) {
                adSource.prepare(context);
            }
        }
        return arrayList2;
    }
}
