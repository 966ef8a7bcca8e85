// Stand-in for AndroidX Collection LongSparseArray under another name: the value array with DELETED marks.
package collection;

public class LongSparseMap {
    public static final Object DELETED = new Object();
    public Object[] values = new Object[0];
    public boolean garbage;

    /**
     * Counts DELETED slots too.
     */
    public int size() {
        return values.length;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
