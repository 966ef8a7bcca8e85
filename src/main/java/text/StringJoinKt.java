package text;

/**
 * Kotlin top-level helpers.
 */
public final class StringJoinKt {
    private StringJoinKt() {
    }

    /**
     * The ordinal of a stored repeat rule: not_repeat (or none) 1, every_hour 2, every_day 3,
     * every_week 4, every_month 5, every_year 6.
     */
    public static int ordinalOf(String repeat) {
        // Null, and any string not listed below, both give 1, the same as not_repeat, so the
        // result always lies in 1..6.
        if (repeat == null) {
            return 1;
        }
        // The match is exact and case-sensitive, so "Every_day" gives 1.
        switch (repeat) {
            case "every_hour":
                return 2;
            case "every_day":
                return 3;
            case "every_week":
                return 4;
            case "every_month":
                return 5;
            case "every_year":
                return 6;
            default:
                return 1;
        }
    }
}
