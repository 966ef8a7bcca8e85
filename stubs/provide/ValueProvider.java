// Stand-in for an obfuscated Dagger-style provider of a value.
package provide;

public interface ValueProvider {
    Object get();
}
