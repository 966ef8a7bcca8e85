// Stand-in for WorkManager's StartStopToken (AAR internals, renamed).
package manager;

public final class WorkToken {
}
