package init;

import com.dalmelin.notepad.NotepadApplication;

/** One SDK set-up step run by SdkInitializer in Application.onCreate. */
public abstract class AppInitializer {

    /**
     * Called during Application.onCreate, on the main thread.
     */
    public abstract void initialize(NotepadApplication application);
}
