package app.core;

import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.startup.StartupTask;

import com.dalmelin.notepad.NotepadApplication;

/**
 * The module every other one depends on. It sets up the shared analytics instance (startup task
 * 0) before any consent update can reach it.
 */
@ModuleAnnotation(name = "Core")
public class CoreModule extends AppModule {

    @Override
    public final void onAppCreate(NotepadApplication app) {
        // Runs synchronously, so analytics is set up when onAppCreate returns.
        new StartupTask(app, 0).run();
    }
}
