package app.settings;

import java.util.concurrent.CopyOnWriteArrayList;

/** The app settings; a listener added once they are loaded is run at once. */
public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();

    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
        // Runs at once on the caller's thread and stays in the list. The copy-on-write list allows
        // adding during iteration.
        listener.run();
    }
}
