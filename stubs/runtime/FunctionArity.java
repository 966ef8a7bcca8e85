// Stand-in for kotlin.jvm.internal.TypeIntrinsics arity check (renamed).
package runtime;

public final class FunctionArity {
    public static void check(int arity, Object function) {
    }
}
