// Stand-in for Glide TransitionFactory (renamed).
package transition;

public interface TransitionProvider {
    Transition getTransition(int dataSource);
}
