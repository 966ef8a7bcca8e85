// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its obfuscated name.
package r7;

public enum a_2 {
    COROUTINE_SUSPENDED
}
