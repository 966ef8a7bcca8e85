package app.config;

import app.core.CoreModule;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.startup.StartupTask;

import com.dalmelin.notepad.NotepadApplication;

/**
 * Fetches the remote config (startup task 1); its result is broadcast as
 * remote.config.UPDATE.SUCCEED / FAILURE, which the first splash waits for.
 */
@ModuleAnnotation(name = "Config", dependent = CoreModule.class, process = "package")
public class ConfigModule extends AppModule {

    @Override
    public final void onAppCreate(NotepadApplication app) {
        // Runs inline in onAppCreate; the annotation limits it to the main process, after
        // CoreModule.
        new StartupTask(app, 1).run();
    }
}
