package app.module;

import app.ad.cache.AdCacheManager;
import app.ad.cache.FetchState;

import placement.Placement;
import app.ads.core.NoteListHolder;
import app.ads.model.AdUnit;
import app.ads.loader.AdDefaults;
import app.ads.loader.AdLoader;
import app.ads.loader.LoaderConfig;
import app.ads.nativead.NativeAds;
import fetcher.AdSource;
import fetcher.AdSourceConfig;
import app.ads.nativeunit.NativeAdUnit;
import app.ads.network.AdNetworkAdapter;
import app.ads.setup.AdSdkConfig;

import app.billing.BillingManager;

import consent.ConsentListener;
import consent.PublisherConsent;

import app.messaging.DeferredRunnable;
import executor.BackgroundExecutor;

import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.ad.strategy.AppOpenTimeout;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;

public final class AdsInitListener implements ConsentListener {
    public final AdsModule ads;
    public final NotepadApplication application;

    public AdsInitListener(final AdsModule adsModule, final NotepadApplication application) {
        this.ads = adsModule;
        this.application = application;
    }

    /**
     * Runs each time consent is reported, but the setup block runs once per module because of the
     * atomic flag, while the billing-based state below is updated on every call.
     */
    @Override
    public final void onConsentChanged(final PublisherConsent publisherConsent) {
        final AdsModule ads = this.ads;
        final NotepadApplication notepadApplication = this.application;
        // getAndSet makes the check and the claim one step, so two concurrent callbacks cannot
        // both run the setup.
        if (!ads.initialized.getAndSet(true)) {
            final ArrayList items_arC = new ArrayList<>();
            items_arC.add(new AdNetworkAdapter());
            final ArrayList adapters = new ArrayList<>();
            final ArrayList extras = new ArrayList<>();
            adapters.clear();
            adapters.addAll(items_arC);
            final AdSdkConfig sdkConfig = new AdSdkConfig(adapters, extras);
            final boolean postToMain = NoteListHolder.postToMain;
            // Starts the ad SDK only once, optionally deferred to the main thread.
            if (!NoteListHolder.initStarted && !NoteListHolder.initialized) {
                NoteListHolder.initStarted = true;
                if (postToMain) {
                    // When posting to the main thread, init runs later at the front of the queue,
                    // so code right after this may see the SDK not yet initialized.
                    final DeferredRunnable deferredRunnable = new DeferredRunnable(20, notepadApplication, sdkConfig);
                    BackgroundExecutor.getInstance().getMainHandler().postAtFrontOfQueue(deferredRunnable);
                } else {
                    NoteListHolder.init(notepadApplication, sdkConfig);
                }
            }

            final HashMap<String, AdSourceConfig> hashMap_mp = new HashMap<>();
            final AdSourceConfig app_open_d = new AdSourceConfig();
            app_open_d.enabled = true;

            final ArrayList<NativeAdUnit> items_app_clu = new ArrayList<>();
            items_app_clu.add(new NativeAdUnit(notepadApplication.getString(R.string.ad_unit_native_1)));
            items_app_clu.add(new NativeAdUnit(notepadApplication.getString(R.string.ad_unit_native_2)));

            final ArrayList units = app_open_d.units;
            units.clear();
            units.addAll(items_app_clu);

            hashMap_mp.put("NoteListLittlePlaceAd", app_open_d);
            final AdCacheManager instance_1 = NativeAds.cache;

            // Each key replaces any loader already cached under the same name.
            for (String key : hashMap_mp.keySet()) {
                instance_1.entries.put(key, new AdSource(key, hashMap_mp.get(key)));
            }

            final HashMap<String, LoaderConfig> hashMap_hasmp = new HashMap<>();
            final LoaderConfig item_cfg = new LoaderConfig();
            final ArrayList items = new ArrayList<>();
            item_cfg.items = items;
            final ArrayList<AdUnit> item_cfg_sg = new ArrayList<>();
            item_cfg_sg.add(new AdUnit(notepadApplication.getString(R.string.ad_unit_interstitial_1)));
            item_cfg_sg.add(new AdUnit(notepadApplication.getString(R.string.ad_unit_interstitial_2)));

            items.clear();
            items.addAll(item_cfg_sg);
            hashMap_hasmp.put("AppScreen", item_cfg);

            // Reading the holder's list keeps the ad SDK holder loaded.
            final ArrayList sdkItems = NoteListHolder.items;
            final AdCacheManager defaultConfig = AdDefaults.DEFAULT_CONFIG;
            for (String key : hashMap_hasmp.keySet()) {
                defaultConfig.entries.put(key, new AdLoader(key, hashMap_hasmp.get(key)));
            }

            final HashMap<String, FetchState> a_hashmap = new HashMap<>();
            final FetchState fec = new FetchState();
            fec.loaded = true;

            final ArrayList<Placement> nf = new ArrayList<>();
            nf.add(new Placement(notepadApplication.getString(R.string.ad_unit_app_open_1)));
            nf.add(new Placement(notepadApplication.getString(R.string.ad_unit_app_open_2)));

            final ArrayList entries = fec.entries;
            entries.clear();
            entries.addAll(nf);

            a_hashmap.put("AppOpenSession", fec);
            final ArrayList sdkItems2 = NoteListHolder.items;
            final AdCacheManager cacheManager = AdCacheManager.getInstance();
            for (String key : a_hashmap.keySet()) {
                cacheManager.entries.put(key, new app.ad.cache.AdLoader(key, a_hashmap.get(key)));
            }

            final R6.i_2 instance = Q6.b_2.e().h_2;
            final R6.c_2 activatedCache = instance.c;
            // A value in the activated config wins and is recorded, otherwise the default config
            // is used, and 0 when neither has one.
            final Long press_time_long = R6.i_2.e(activatedCache, "AdLimitTime");
            long value_rs;

            if (press_time_long != null) {
                instance.b("AdLimitTime", activatedCache.c());
                value_rs = press_time_long;
            } else {
                final Long func_rs = R6.i_2.e(instance.d, "AdLimitTime");
                value_rs = func_rs != null ? func_rs : 0L;
            }

            AdStrategy.sessionConfig = new AppOpenTimeout(value_rs);
            new AdStrategy(notepadApplication).registerCallbacks();
        }
        final Lazy lazy = BillingManager.sharedInstance;
        // Marks the holder finished when the billing manager holds no items.
        NoteListHolder.setFinished(BillingManager.getInstance().getItems().isEmpty());
    }
}
