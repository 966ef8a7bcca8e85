package app.framework;

import com.dalmelin.notepad.NotepadApplication;

/**
 * One part of the app. NotepadApplication builds the modules named in its ModuleList (with their
 * dependencies first), calls onAttach from attachBaseContext and onAppCreate from onCreate.
 */
public abstract class AppModule {

    /**
     * Every hook is empty, so a module overrides only the ones it needs.
     */
    public void onAttach() {
    }

    public void onAppCreate(NotepadApplication app) {
    }

    public void onLowMemory() {
    }

    public void onUpdate() {
    }
}
