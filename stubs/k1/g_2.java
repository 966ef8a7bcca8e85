// Stand-in for Glide Options (obfuscated name): values by option, else the option's default.
package k1;

import java.util.HashMap;

public class g_2 {
    public final HashMap<f_2, Object> values = new HashMap<>();

    public Object c(f_2 option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
