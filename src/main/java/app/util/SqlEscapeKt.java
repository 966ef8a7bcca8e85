package app.util;

/** String replacement used to escape text placed in SQL literals. */
public final class SqlEscapeKt {
    private SqlEscapeKt() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Null text gives an empty string, never null.
        return text == null ? "" : text.replace(oldValue, newValue);
    }
}
