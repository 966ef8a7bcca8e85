package app.support;

import app.core.ObjectHolder;
import app.module.SettingsModule;
import app.tasks.NotepadTask;
import executor.BackgroundExecutor;

/**
 * Module callbacks: kind 1 reloads the purchases of a billing strategy when a session starts,
 * kind 3 runs the trash auto-clean of the settings module when the settings are loaded.
 */
public final class ModuleCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ModuleCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 takes the settings path, so target must then be a SettingsModule.
        if (kind == 1) {
            // Both paths run on the background executor, off the caller's thread.
            BackgroundExecutor.execute(new NotepadTask(target, 0));
        } else {
            BackgroundExecutor.execute(new NotepadTask(new ObjectHolder((SettingsModule) target), 9));
        }
    }
}
