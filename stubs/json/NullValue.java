// Stand-in for Gson JsonNull (renamed).
package json;

public final class NullValue extends Value {
    public static final NullValue INSTANCE = new NullValue();

    public String toString() {
        return "null";
    }
}
