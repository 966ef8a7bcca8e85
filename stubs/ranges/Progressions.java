// Stand-in for Kotlin ProgressionUtilKt.getProgressionLastElement (renamed).
package ranges;

public final class Progressions {
    /**
     * Covers only steps above 0; Kotlin also handles negative steps.
     */
    public static int lastElement(int start, int end, int step) {
        if (start >= end) {
            return end;
        }
        int m = (end % step + step) % step - (start % step + step) % step;
        return end - ((m % step + step) % step);
    }
}
