// Stand-in for kotlinx.coroutines.ChildHandle (renamed).
package job;

public interface ChildHandle {
    Job getParent();
}
