// Stand-in for kotlin.jvm.functions.Function2 (renamed).
package function;

public interface CoroutineLambda {
    Object invoke(Object first, Object second);
}
