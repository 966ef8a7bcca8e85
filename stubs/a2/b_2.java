// Stand-in for an AndroidX component with a deferred int callback (AAR, obfuscated name); DeferredCall kind 3 is never posted here.
package a2;

public class b_2 {
    public void a(int value) {
    }
}
