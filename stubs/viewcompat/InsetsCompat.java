// Stand-in for androidx.core WindowInsetsCompat.Impl (renamed).
package viewcompat;

public class InsetsCompat {
    public boolean isConsumed() {
        return false;
    }
}
