// Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name (f = invoke).
package y7;

public interface p_2 {
    Object f(Object first, Object second);
}
