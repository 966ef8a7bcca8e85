// Stand-in for an androidx.transition Property (renamed): type only.
package app.transition;

public class PropertyCompat {
    public PropertyCompat(Class<?> type, String name, int kind) {
    }
}
