/*
 * Sends set(key, value) through BaseHeaders.setValue and returns this for chaining.
 */
package app.drive;

import com.google.api.client.util.GenericData;

public final class ApiHeaders extends BaseHeaders {
    @Override
    public final GenericData set(final String s, final Object o) {
        super.setValue(o, s);
        return this;
    }
}
