// Stand-in for a deferred library task (Play services Task under a short name): start runs what a subclass queued.
package tasks;

public class Task {
    public void start() {
    }
}
