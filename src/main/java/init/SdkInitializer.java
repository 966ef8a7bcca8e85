package init;

import com.dalmelin.notepad.NotepadApplication;

import consent.UmpInitializer;

/**
 * Runs the app's one SDK initializer, UmpInitializer (it guards itself to run once per process);
 * its InitTask dependency, CoreInitializer, has no work.
 */
public final class SdkInitializer {

    /**
     * Synchronized on the class, so two threads never run the initializer at the same time.
     */
    public static synchronized void init(NotepadApplication application) {
        new UmpInitializer().initialize(application);
    }
}
