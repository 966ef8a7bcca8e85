// Stand-in for Google Analytics for Firebase internals (a stored preference); no job reaches it.
package measurement;

public class LongPreference {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }

    public void setValue(boolean value) {
        this.value = value ? 1L : 0L;
    }
}
