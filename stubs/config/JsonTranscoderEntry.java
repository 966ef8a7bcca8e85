// Stand-in for an R8-merged JSON list entry holder (library): keeps the entry object.
package config;

import org.json.JSONObject;

public final class JsonTranscoderEntry {
    public final JSONObject json;

    public JsonTranscoderEntry(JSONObject json) {
        this.json = json;
    }
}
