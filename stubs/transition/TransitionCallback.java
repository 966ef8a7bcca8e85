// Stand-in for androidx.transition TransitionListener (renamed).
package transition;

public interface TransitionCallback {
    void onStart(TransitionItem transition);

    void onEnd(TransitionItem transition);

    void onCancel(TransitionItem transition);

    void onPause();

    void onResume();
}
