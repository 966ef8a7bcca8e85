// Stand-in for kotlin.ranges.IntProgression (renamed): first, last (Progressions.lastElement, as Kotlin computes it for a step above 0), step.
package range;

import ranges.Progressions;

public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    /**
     * No zero-step check; Kotlin's IntProgression throws.
     */
    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.step = step;
        this.last = Progressions.lastElement(start, endInclusive, step);
    }
}
