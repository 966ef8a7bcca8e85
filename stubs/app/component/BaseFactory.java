// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.component;

public final class BaseFactory {
    public static final BaseFactory INSTANCE = new BaseFactory();
}
