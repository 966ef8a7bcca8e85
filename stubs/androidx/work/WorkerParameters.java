// Stand-in for WorkManager's WorkerParameters (AAR): the Worker constructor's argument; nothing reads it.
package androidx.work;

public final class WorkerParameters {
}
