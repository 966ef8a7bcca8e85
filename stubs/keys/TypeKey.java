// Stand-in for Glide MultiClassKey (renamed): three classes as one map key.
package keys;

import java.util.Objects;

public final class TypeKey {
    private final Class<?> first, second, third;

    public TypeKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public boolean equals(Object o) {
        return o instanceof TypeKey && first == ((TypeKey) o).first && second == ((TypeKey) o).second && third == ((TypeKey) o).third;
    }

    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
