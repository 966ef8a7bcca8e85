// Stand-in for Kotlin's ranges coerceIn under its obfuscated name.
package d8;

public final class m_2 {

    public static long i(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }
}
