// Stand-in for an AndroidX component with a deferred int callback (AAR, obfuscated name); DeferredCall kind 1 is never posted here.
package F;

public class b_2 {
    public void h(int value) {
    }
}
