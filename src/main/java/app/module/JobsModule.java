/*
 * Module for the main package process, ordered after IabModule. On app creation it hands a
 * StartupTask with tag 2 and then a TaskRunnable with tag 1 to BackgroundExecutor, in that order.
 */
package app.module;

import android.os.Handler;
import android.os.Looper;

import com.dalmelin.notepad.NotepadApplication;

import app.framework.AppModule;
import app.framework.ModuleAnnotation;
import notepad.task.TaskRunnable;
import app.startup.StartupTask;
import executor.BackgroundExecutor;

@ModuleAnnotation(
    name = "Jobs",
    dependent = IabModule.class,
    process = "package"
)
public class JobsModule extends AppModule {
    public JobsModule() {
        // The handler is created but not kept.
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onAppCreate(NotepadApplication app) {
        BackgroundExecutor.execute(new StartupTask(app, 2));
        BackgroundExecutor.execute(new TaskRunnable(1));
    }

}
