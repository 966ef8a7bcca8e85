/*
 * Module for the ":active" process, set up after CoreModule. After the base setup it builds an
 * ActiveIABStrategy. It registers the strategy as a listener on the shared AppBus registry only
 * when the running process name equals the package name plus ":active".
 */
package app.module;

import analytics.Analytics;
import app.bus.AppBus;
import app.core.CoreModule;
import app.events.EventRegistry;
import app.framework.ModuleAnnotation;
import app.iab.BaseIabModule;
import app.tasks.TaggedValue;

import com.dalmelin.iab.strategy.ActiveIABStrategy;
import com.dalmelin.notepad.NotepadApplication;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

@ModuleAnnotation(
    name = "ActiveIAB",
    dependent = CoreModule.class,
    process = ":active"
)
public final class ActiveIabModule extends BaseIabModule {

    @Override
    public final void onAppCreate(NotepadApplication app) {
        super.onAppCreate(app);
        ActiveIABStrategy activeIABStrategy = new ActiveIABStrategy(app);
        if (Intrinsics.areEqual(Analytics.getProcessName(app), app.getPackageName() + ":active")) {
            try {
                EventRegistry registry = AppBus.registry;
                TaggedValue listener = new TaggedValue(activeIABStrategy, 0);
                // Holds the registry's monitor while adding, as BackupModule does when it
                // registers its own listener.
                synchronized (registry) {
                    ((CopyOnWriteArrayList) registry.listeners).add(listener);
                }
            } catch (Throwable th) {
                // A failed registration is printed and swallowed, so app creation carries on
                // without the listener.
                th.printStackTrace();
            }
        }
    }
}
