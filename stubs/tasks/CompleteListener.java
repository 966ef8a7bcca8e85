// Stand-in for Play services OnCompleteListener (renamed).
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
