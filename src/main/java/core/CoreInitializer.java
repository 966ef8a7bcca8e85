package core;

import com.dalmelin.notepad.NotepadApplication;

import init.AppInitializer;
import init.InitTask;

/** The first initializer; the others depend on it. The code gives it no work of its own. */
@InitTask(name = "core")
public class CoreInitializer extends AppInitializer {

    @Override
    public void initialize(NotepadApplication application) {
    }
}
