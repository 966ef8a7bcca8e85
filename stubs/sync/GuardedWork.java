// Stand-in for datatransport SynchronizationGuard.CriticalSection (renamed).
package sync;

public interface GuardedWork {
    Object runDeletion();
}
