package modules;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;

import com.dalmelin.notepad.NotepadApplication;

import monitor.ActivityMonitor;

import notepad.security.ActivityLifecycleAction;

/**
 * Follows the app's screens in the main process: a started screen clears the launcher badge, and
 * a stopped one refreshes the widgets (ActivityLifecycleAction kind 2).
 */
@ModuleAnnotation(name = "Provider", dependent = CoreModule.class, process = "package")
public class ProviderModule extends AppModule {

    @Override
    public void onAppCreate(NotepadApplication app) {
        // register also attaches the monitor to the application, so this one call starts lifecycle
        // tracking.
        ActivityMonitor.INSTANCE.register(new ActivityLifecycleAction(app, 2));
    }
}
