/*
 * Walks an inclusive arithmetic progression from start to end by step and returns each value
 * boxed.
 */
package range;

import iterable.IntIterableSource;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, IntIterableSource {
   public boolean hasRemaining;
   public final int step;
   public int nextValue;
   public final int end;

   public IntProgressionIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      this.hasRemaining = step > 0 ? start <= end : start >= end;
      // An empty progression parks nextValue on end, so next() reaches the end check with
      // hasRemaining false and throws NoSuchElementException.
      this.nextValue = this.hasRemaining ? start : end;
   }

   public final boolean hasNext() {
      return this.hasRemaining;
   }

   public final Object next() {
      int value = this.nextValue;
      // Stops only on an exact hit of end, so end must be start plus a whole number of steps: (1,
      // 5, 2) yields 1, 3, 5.
      if (value == this.end) {
         if (!this.hasRemaining) {
            throw new NoSuchElementException();
         }
         this.hasRemaining = false;
      } else {
         this.nextValue = this.step + value;
      }
      return value;
   }

   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
