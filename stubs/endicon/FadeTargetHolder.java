// Stand-in for a Material TextInputLayout end icon delegate (AAR internals; no job reaches it).
package endicon;

public class FadeTargetHolder {
    public void onIconClicked() {
    }
}
