// Stand-in for androidx.transition's listener notifier (renamed).
package transition;

public interface CallbackNotifier {
    void notifyCallback(TransitionCallback callback, TransitionItem transition);
}
