// Stand-in for Google Analytics for Firebase internals (flag table); no job reaches it.
package measurement;

public final class Flags {
    public static final Flag SESSION_END_ORDER = new Flag(Boolean.FALSE);
    public static final Flag BACKGROUND_UPLOAD = new Flag(Boolean.FALSE);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(0L);
}
