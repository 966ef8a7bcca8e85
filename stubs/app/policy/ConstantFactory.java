// Stand-in for the Firebase datatransport runtime component graph (renamed; no job reaches it).
package app.policy;

public final class ConstantFactory {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }
}
