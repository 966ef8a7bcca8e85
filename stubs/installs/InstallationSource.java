// Stand-in for Firebase Installations; no job reaches it.
package installs;

public class InstallationSource {
    public tasks.TaskResult fetchId() {
        return new tasks.TaskResult();
    }

    public tasks.TaskResult fetchToken() {
        return new tasks.TaskResult();
    }
}
