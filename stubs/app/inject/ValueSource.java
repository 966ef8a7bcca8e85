// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.inject;

public interface ValueSource {
    Object get();
}
