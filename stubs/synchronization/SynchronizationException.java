// Stand-in for Firebase datatransport's SynchronizationException (AAR, obfuscated name).
package synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message) {
        super(message);
    }
}
