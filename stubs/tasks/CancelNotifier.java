// Stand-in for Play services Tasks internals (cancel notifier).
package tasks;

public class CancelNotifier {
    public final Object lock = new Object();
    public Object listener;
}
