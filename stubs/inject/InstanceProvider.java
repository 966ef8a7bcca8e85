// Stand-in for the Dagger-style Provider interface under another name.
package inject;

public interface InstanceProvider {
    Object get();
}
