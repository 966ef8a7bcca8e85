// Stand-in for Firebase datatransport's SynchronizationGuard (AAR, obfuscated name).
package synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection section);
}
