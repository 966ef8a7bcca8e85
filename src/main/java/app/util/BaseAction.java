package app.util;

/** A deferred action posted to a handler. */
public abstract class BaseAction implements Runnable {
}
