/*
 * Module for the main package process, ordered after ConfigModule, that keeps the application and
 * registers a ModuleCallback with tag 3 on SettingsStore.instance.
 */
package app.module;

import app.config.ConfigModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.settings.SettingsStore;
import app.support.ModuleCallback;

import com.dalmelin.notepad.NotepadApplication;

@ModuleAnnotation(
    name = "Settings",
    dependent = ConfigModule.class,
    process = "package"
)
public class SettingsModule extends AppModule {
    public NotepadApplication application;


    @Override
    public final void onAppCreate(NotepadApplication app) {
        // Set before the listener is added, so the field already holds the application by the time
        // the listener can fire.
        this.application = app;
        SettingsStore.instance.addListener(new ModuleCallback(this, 3));
    }
}
