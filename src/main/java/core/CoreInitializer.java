package core;

import com.dalmelin.notepad.NotepadApplication;

import init.AppInitializer;
import init.InitTask;

/** UmpInitializer's declared dependency. The code gives it no work, so SdkInitializer does not run it. */
@InitTask(name = "core")
public class CoreInitializer extends AppInitializer {

    /**
     * Left empty: only its task name "core" is depended on.
     */
    @Override
    public void initialize(NotepadApplication application) {
    }
}
