// Stand-in for androidx.transition ChangeBounds (renamed): type only.
package app.transition;

public class AutoTransition extends Panel {
}
