// Stand-in for an obfuscated Firebase transport clock (uptime / wall clock by kind).
package clock;

public class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
