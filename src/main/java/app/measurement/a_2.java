package app.measurement;

/** A web source registration request (not supported here). */
public final class a_2 {
}
