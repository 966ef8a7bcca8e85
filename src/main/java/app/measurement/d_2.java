package app.measurement;

/** A registration deletion request (not supported here). */
public final class d_2 {
}
