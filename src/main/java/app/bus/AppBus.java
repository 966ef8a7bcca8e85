package app.bus;

import app.events.EventRegistry;

/** The app-wide listener registry the billing strategy and the backup module register on. */
public final class AppBus {
    /**
     * One registry for the whole process, created at class load.
     */
    public static final EventRegistry registry = new EventRegistry();
}
