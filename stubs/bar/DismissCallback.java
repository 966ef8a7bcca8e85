// Stand-in for Material BaseTransientBottomBar's manager callback (renamed): type only.
package bar;

public interface DismissCallback {
}
