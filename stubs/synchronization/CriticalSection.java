// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (AAR, obfuscated name).
package synchronization;

public interface CriticalSection {
    Object execute();
}
