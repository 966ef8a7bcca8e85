// Stand-in for WorkManager's ConstraintListener (AAR internals, renamed).
package listeners;

public interface ConstraintListener {
    void onConstraintChanged(Object newValue);
}
