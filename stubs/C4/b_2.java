// Stand-in for the Play services ObjectWrapper under its obfuscated name: wraps and unwraps one object.
package C4;

public final class b_2 implements a_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public static Object N(a_2 wrapper) {
        return wrapper instanceof b_2 ? ((b_2) wrapper).value : null;
    }
}
