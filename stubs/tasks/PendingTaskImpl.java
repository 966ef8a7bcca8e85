// Stand-in for Play services zzw, the Task implementation (renamed).
package tasks;

public class PendingTaskImpl extends PendingTask {
}
