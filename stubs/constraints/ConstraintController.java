// Stand-in for WorkManager ConstraintController (renamed).
package constraints;

public class ConstraintController {
    public Object currentValue;
    public Object callback;

    public void updateCallback(Object callback, Object value) {
    }
}
