// Stand-in for a Material widget internal (a pair of toggles); no job reaches it.
package app.widget;

public class ToggleView {
    public android.view.View pairedView;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
