// Stand-in for WorkManager's WorkTimer (AAR internals; no job reaches the GCM dispatcher).
package timer;

public class WorkTimer {
}
