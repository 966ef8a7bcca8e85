/*
 * IAB module for the main package process, ordered after the core and config modules. It builds an
 * IABStrategy. Only when the current process name equals the package name does it add a
 * ModuleCallback with tag 1 to the strategy's session service. No callback is added when that
 * service is null.
 */
package app.module;

import analytics.Analytics;
import app.config.ConfigModule;
import app.core.CoreModule;
import app.framework.ModuleAnnotation;
import app.iab.BaseIabModule;
import app.support.ModuleCallback;

import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.session.api.SessionService;

import kotlin.jvm.internal.Intrinsics;

@ModuleAnnotation(
    name = "IAB",
    dependent = {CoreModule.class, ConfigModule.class},
    process = "package"
)
public final class IabModule extends BaseIabModule {


    @Override
    public final void onAppCreate(NotepadApplication app) {
        super.onAppCreate(app);
        IABStrategy iabHelper = new IABStrategy(app);
        if (Intrinsics.areEqual(Analytics.getProcessName(app), app.getPackageName())) {
            SessionService sessionService = iabHelper.sessionService;
            if (sessionService != null) {
                sessionService.addCallback(new ModuleCallback(iabHelper, 1));
            }
        }
    }
}
