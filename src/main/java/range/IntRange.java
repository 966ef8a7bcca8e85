/*
 * Inclusive int range in which every empty range equals every other, with hashCode mapping all
 * empty ranges to -1 to match.
 */
package range;

public final class IntRange extends IntProgression {
   public boolean equals(Object other) {
      // Example: 5..3 equals EMPTY (1..0) and both hash to -1, while 2..7 hashes to 2*31+7 = 69.
      return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last);
   }

   public int hashCode() {
      return this.isEmpty() ? -1 : this.first * 31 + this.last;
   }

   public boolean isEmpty() {
      return this.first > this.last;
   }

   public String toString() {
      return this.first + ".." + this.last;
   }

   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int start, int endInclusive, int step) {
      super(start, endInclusive, step);
   }
}
