// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonformat;

public final class FormatStyle {
    public static final FormatStyle DEFAULT = new FormatStyle("\n", "", true);
    public final String newline;
    public final String indent;
    public final boolean spaceAfterSeparators;

    public FormatStyle(String newline, String indent, boolean spaceAfterSeparators) {
        this.newline = newline;
        this.indent = indent;
        this.spaceAfterSeparators = spaceAfterSeparators;
    }
}
