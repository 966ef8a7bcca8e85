// Stand-in for Material BaseTransientBottomBar (renamed): dismiss(event).
package bar;

public class DismissHandler {
    public void dismiss(int event) {
    }
}
