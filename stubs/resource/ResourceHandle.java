// Stand-in for Glide's Resource under an obfuscated name.
package resource;

public interface ResourceHandle {
    Object get();
}
