/*
 * Keeps a list of transcoder entries and finds the first factory whose data class accepts a given
 * class. The JSON constructor builds a JsonTranscoderEntry from each object element, skips
 * elements that are not objects, and accepts a null array as an empty list. find skips anything
 * that is not a TranscodeEntry.
 */
package app.transcode;

import config.JsonTranscoderEntry;

import java.util.ArrayList;

import resource.ResourceTranscoderFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceTranscoderList {

    public final ArrayList entries;

    public ResourceTranscoderList(JSONArray jsonArray) {
        ArrayList entries = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // optJSONObject yields null for elements that are not objects, and the next check
                // drops them.
                final JSONObject entryObject = jsonArray.optJSONObject(i);
                if (entryObject != null) {
                    entries.add(new JsonTranscoderEntry(entryObject));
                }
            }
        }
        this.entries = entries;
    }

    public ResourceTranscoderList() {
        this.entries = new ArrayList<>();
    }

    /**
     * Scans in insertion order and returns the first isAssignableFrom match, so an earlier entry
     * for a supertype wins over a later, more specific one; returns null when nothing matches,
     * including on an empty list.
     */
    public synchronized ResourceTranscoderFactory find(Class<?> dataClass) {
        final int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            // Entries read from a JSON array hold no transcoder and are passed over.
            if (!(this.entries.get(i) instanceof TranscodeEntry)) {
                continue;
            }
            final TranscodeEntry entry = (TranscodeEntry) this.entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.transcoder;
            }
        }
        return null;
    }

}
