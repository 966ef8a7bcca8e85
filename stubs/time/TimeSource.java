// Stand-in for an obfuscated Firebase transport time source.
package time;

public class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
