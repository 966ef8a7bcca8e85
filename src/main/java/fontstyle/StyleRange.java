package fontstyle;

/**
 * A span of note text, [start, end), with an optional value (a size or a colour).
 */
public final class StyleRange {
    public int start;
    public int end;
    public String value;

    /**
     * This constructor stores the empty string as the value, not null.
     */
    public StyleRange(int start, int end) {
        this(start, end, "");
    }

    public StyleRange(int start, int end, String value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
