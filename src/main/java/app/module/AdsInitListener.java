/*
 * Runs the one-time ad setup when publisher consent is reported. The first callback claims
 * AdsModule.initialized, starts the ad SDK through NoteListHolder, and fills three caches. It
 * registers two native units under "NoteListLittlePlaceAd", two interstitial units under
 * "AppScreen", and two app-open placements under "AppOpenSession". It then turns the "AdLimitTime"
 * value into the app-open timeout and registers AdStrategy callbacks. Every callback, the first
 * and all later ones, then tells NoteListHolder whether BillingManager lists no items.
 */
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

    @Override
    public final void onConsentChanged(final PublisherConsent publisherConsent) {
        final AdsModule ads = this.ads;
        final NotepadApplication notepadApplication = this.application;
        // getAndSet lets only the first consent callback run the setup, even when several arrive
        // at once. Later callbacks skip straight to the final NoteListHolder update.
        if (!ads.initialized.getAndSet(true)) {
            final ArrayList items_arC = new ArrayList<>();
            items_arC.add(new AdNetworkAdapter());
            final ArrayList adapters = new ArrayList<>();
            final ArrayList extras = new ArrayList<>();
            // The adapter list ends up holding exactly one AdNetworkAdapter, and extras stays
            // empty.
            adapters.clear();
            adapters.addAll(items_arC);
            final AdSdkConfig sdkConfig = new AdSdkConfig(adapters, extras);
            final boolean postToMain = NoteListHolder.postToMain;
            // Starts the ad SDK only once, optionally deferred to the main thread.
            if (!NoteListHolder.initStarted && !NoteListHolder.initialized) {
                NoteListHolder.initStarted = true;
                // With postToMain set, init is queued at the front of the main thread's queue
                // instead of running on the calling thread.
                if (postToMain) {
                    final DeferredRunnable deferredRunnable = new DeferredRunnable(20, notepadApplication, sdkConfig);
                    BackgroundExecutor.getInstance().getMainHandler().postAtFrontOfQueue(deferredRunnable);
                } else {
                    NoteListHolder.init(notepadApplication, sdkConfig);
                }
            }

            final HashMap<String, AdSourceConfig> nativeConfigs = new HashMap<>();
            final AdSourceConfig nativeConfig = new AdSourceConfig();
            nativeConfig.enabled = true;

            final ArrayList<NativeAdUnit> nativeUnits = new ArrayList<>();
            nativeUnits.add(new NativeAdUnit(notepadApplication.getString(R.string.ad_unit_native_1)));
            nativeUnits.add(new NativeAdUnit(notepadApplication.getString(R.string.ad_unit_native_2)));

            // Swaps whatever units the new config held for the two native units, in resource
            // order.
            final ArrayList units = nativeConfig.units;
            units.clear();
            units.addAll(nativeUnits);

            nativeConfigs.put("NoteListLittlePlaceAd", nativeConfig);
            final AdCacheManager nativeCache = NativeAds.cache;

            for (String key : nativeConfigs.keySet()) {
                nativeCache.entries.put(key, new AdSource(key, nativeConfigs.get(key)));
            }

            final HashMap<String, LoaderConfig> loaderConfigs = new HashMap<>();
            final LoaderConfig interstitialConfig = new LoaderConfig();
            final ArrayList items = new ArrayList<>();
            interstitialConfig.items = items;
            final ArrayList<AdUnit> interstitialUnits = new ArrayList<>();
            interstitialUnits.add(new AdUnit(notepadApplication.getString(R.string.ad_unit_interstitial_1)));
            interstitialUnits.add(new AdUnit(notepadApplication.getString(R.string.ad_unit_interstitial_2)));

            items.clear();
            items.addAll(interstitialUnits);
            // Interstitial units under "AppScreen" go to AdDefaults.DEFAULT_CONFIG, a different
            // cache from the native one.
            loaderConfigs.put("AppScreen", interstitialConfig);

            final AdCacheManager defaultConfig = AdDefaults.DEFAULT_CONFIG;
            for (String key : loaderConfigs.keySet()) {
                defaultConfig.entries.put(key, new AdLoader(key, loaderConfigs.get(key)));
            }

            final HashMap<String, FetchState> appOpenConfigs = new HashMap<>();
            final FetchState appOpenState = new FetchState();
            appOpenState.loaded = true;

            final ArrayList<Placement> appOpenPlacements = new ArrayList<>();
            appOpenPlacements.add(new Placement(notepadApplication.getString(R.string.ad_unit_app_open_1)));
            appOpenPlacements.add(new Placement(notepadApplication.getString(R.string.ad_unit_app_open_2)));

            final ArrayList entries = appOpenState.entries;
            entries.clear();
            entries.addAll(appOpenPlacements);

            appOpenConfigs.put("AppOpenSession", appOpenState);
            final AdCacheManager cacheManager = AdCacheManager.getInstance();
            for (String key : appOpenConfigs.keySet()) {
                // Uses the app.ad.cache AdLoader, a different type from the imported AdLoader used
                // for the interstitial config.
                cacheManager.entries.put(key, new app.ad.cache.AdLoader(key, appOpenConfigs.get(key)));
            }

            final R6.i_2 instance = Q6.b_2.e().h_2;
            final R6.c_2 activatedCache = instance.c;
            // Prefers the "AdLimitTime" value looked up through field c. Only when that value is
            // absent does it look it up through field d, and after that it falls back to 0.
            final Long activatedLimit = R6.i_2.e(activatedCache, "AdLimitTime");
            long limitTime;

            if (activatedLimit != null) {
                // When the value came from c, it is first handed to instance.b under the same key,
                // together with activatedCache.c().
                instance.b("AdLimitTime", activatedCache.c());
                limitTime = activatedLimit;
            } else {
                final Long defaultLimit = R6.i_2.e(instance.d, "AdLimitTime");
                // For example, a value absent in both places gives a limit of 0.
                limitTime = defaultLimit != null ? defaultLimit : 0L;
            }

            // Stored in a static field before AdStrategy is created and its callbacks are
            // registered.
            AdStrategy.sessionConfig = new AppOpenTimeout(limitTime);
            new AdStrategy(notepadApplication).registerCallbacks();
        }
        final Lazy lazy = BillingManager.sharedInstance;
        // Runs on every consent change, not only the first.
        NoteListHolder.setFinished(BillingManager.getInstance().getItems().isEmpty());
    }
}
