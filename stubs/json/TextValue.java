// Stand-in for Gson JsonPrimitive of a string (renamed).
package json;

import org.json.JSONObject;

public final class TextValue extends Value {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String toString() {
        return JSONObject.quote(value);
    }
}
