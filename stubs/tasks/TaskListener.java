// Stand-in for Play services OnSuccessListener (renamed).
package tasks;

public interface TaskListener {
    void onSuccess(Object result);
}
