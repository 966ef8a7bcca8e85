// Stand-in for Google Mobile Ads signal internals (AAR, obfuscated name; no job reaches the signal collector).
package N4;

public final class N0_2 implements Runnable {
    public N0_2(Object collector, boolean fullCollection, int kind) {
    }

    @Override
    public void run() {
    }
}
