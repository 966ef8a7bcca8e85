// Stand-in for Play services Tasks internals (cancel listener).
package tasks;

public interface CancelListener {
    void onCanceled();
}
