/*
 * Creates the shared SecurityLock when this class is first loaded.
 */
package notepad.security;

public abstract class SecurityLockHolder {
    public static final SecurityLock instance = new SecurityLock();
}
