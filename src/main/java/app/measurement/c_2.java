package app.measurement;

/** A web trigger registration request (not supported here). */
public final class c_2 {
}
