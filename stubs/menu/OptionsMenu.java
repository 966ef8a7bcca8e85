// Stand-in for AppCompat MenuBuilder: the flag that shows icons in the overflow menu.
package menu;

public abstract class OptionsMenu implements android.view.Menu {
    public boolean optionalIconsVisible;
}
