// Stand-in for androidx.transition Transition (renamed): type only.
package transition;

public class TransitionItem {
}
