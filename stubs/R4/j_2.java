// Stand-in for Play services TaskCompletionSource (obfuscated name): trySetResult.
package R4;

public class j_2 {
    public boolean d(Object value) {
        return true;
    }
}
