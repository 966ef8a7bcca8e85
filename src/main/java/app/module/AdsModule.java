/*
 * Ads module for the main package process, ordered after the consent, config, core, IAB and launch
 * modules. On app creation it only registers an AdsInitListener with ConsentStore, so ad setup
 * waits for a consent callback. onUpdate empties the banner cache and the native, interstitial and
 * app-open caches that the setup fills.
 */
package app.module;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.dalmelin.notepad.NotepadApplication;

import app.ad.cache.AdCacheManager;
import app.ads.banner.BannerAds;
import app.ads.core.NoteListHolder;
import app.ads.loader.AdDefaults;
import app.ads.nativead.NativeAds;
import app.config.ConfigModule;
import consent.ConsentStore;
import consent.UmpInitializer;
import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.launch.LaunchModule;

@ModuleAnnotation(
    name = "Ads",
    dependent = {UmpInitializer.class, ConfigModule.class, CoreModule.class, IabModule.class, LaunchModule.class},
    process = "package"
)
public class AdsModule extends AppModule {
    // Claimed by the first consent callback in AdsInitListener so that setup runs once per module
    // instance. onUpdate does not reset it.
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public final void onAppCreate(NotepadApplication nApp) {
        ConsentStore.addListener(new AdsInitListener(this, nApp));
    }

    @Override
    public final void onUpdate() {
        // Reading the holder's list keeps the ad SDK holder loaded.
        ArrayList items = NoteListHolder.items;
        BannerAds.cache.clearEntries();
        NativeAds.cache.clearEntries();
        AdDefaults.DEFAULT_CONFIG.clearEntries();
        AdCacheManager.getInstance().clearEntries();
    }
}
