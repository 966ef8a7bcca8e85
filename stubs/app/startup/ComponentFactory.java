// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.startup;

public interface ComponentFactory {
}
