// Stand-in for Gson JsonElement (renamed).
package json;

public abstract class Value {
}
