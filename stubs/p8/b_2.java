// Stand-in for kotlin.ResultKt.throwOnFailure under its obfuscated name.
package p8;

public final class b_2 {
    public static void F(Object result) {
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
