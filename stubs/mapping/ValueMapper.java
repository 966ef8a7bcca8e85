// Stand-in for a library function interface (renamed).
package mapping;

public interface ValueMapper {
    Object apply(Object value);
}
