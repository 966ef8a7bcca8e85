/*
 * Backup module for the ":active" process, set up after CoreModule. It keeps the application for
 * BackupCallback's broadcasts and registers itself on the shared AppBus registry with tag 1. Five
 * seconds after creation it posts a NotepadTask with tag 3 to the main thread.
 */
package app.module;

import app.bus.AppBus;
import app.core.CoreModule;
import app.events.EventRegistry;
import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import app.tasks.NotepadTask;
import app.tasks.TaggedValue;
import executor.BackgroundExecutor;

import com.dalmelin.notepad.NotepadApplication;

import java.util.concurrent.CopyOnWriteArrayList;

@ModuleAnnotation(
    name = "Backup",
    dependent = CoreModule.class,
    process = ":active"
)
public class BackupModule extends AppModule {

    public NotepadApplication application;
    /**
     * volatile so that when BackupCallback clears it, the change is visible to code on other
     * threads.
     */
    public volatile boolean backupInProgress = false;


    @Override
    public final void onAppCreate(final NotepadApplication notepadApplication) {
        this.application = notepadApplication;
        final EventRegistry registry = AppBus.registry;
        final TaggedValue listener = new TaggedValue(this, 1);
        synchronized (registry) {
            ((CopyOnWriteArrayList) registry.listeners).add(listener);
        }
        final NotepadTask task = new NotepadTask(this, 3);
        BackgroundExecutor.getInstance().getMainHandler().postDelayed(task, 5000L);
    }
}
