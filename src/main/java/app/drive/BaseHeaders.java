/*
 * GenericData base whose setValue takes the value before the key.
 */
package app.drive;

import com.google.api.client.util.GenericData;

public abstract class BaseHeaders extends GenericData {
    public final void setValue(Object obj, String key) {
        super.set(key, obj);
    }
}
