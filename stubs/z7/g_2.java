// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name: checks.ArgumentChecksKt, whose e, d, a, b and i are its calls here.
package z7;

public final class g_2 extends checks.ArgumentChecksKt {
}
