// Stand-in for a library run guard (a running flag).
package guard;

public class RunGuard {
    public boolean running;
}
