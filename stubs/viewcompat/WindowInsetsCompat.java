// Stand-in for androidx.core WindowInsetsCompat (renamed, CoordinatorLayout's use).
package viewcompat;

public class WindowInsetsCompat {
    public final InsetsCompat impl = new InsetsCompat();

    public int getTopInset() {
        return 0;
    }
}
