// Stand-in for kotlin.coroutines.ContinuationInterceptor under its obfuscated name: n is its context key.
package q7;

public final class e {
    public static final Object n = new Object();
}
