package checks;

/** Null checks on parameters and values; each throws NullPointerException naming what was null. */
public final class ArgumentChecksKt {
    private ArgumentChecksKt() {
    }

    private static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name == null ? "value is null" : name + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        check(value, null);
    }

    public static void checkNotNull(Object value, String name) {
        check(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        check(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        check(value, expression);
    }

    public static void requireNotNullParameter(Object value, String name) {
        check(value, name);
    }

    public static void requireParameter(Object value, String name) {
        check(value, name);
    }

    public static void requireValue(Object value, String name) {
        check(value, name);
    }

    public static void requireNonNullValue(Object value, String name) {
        check(value, name);
    }

    public static void requireNonNullObject(Object value) {
        check(value, null);
    }
}
