/*
 * A map-like data object that prints itself as JSON through an attached JsonFactory, and falls
 * back to GenericData's own toString when no factory is set. set and clone are narrowed to return
 * this type, so calls can be chained without casts.
 */
package json.generic;

import anim.ViewAnimUtil;

import com.google.api.client.util.GenericData;

import java.io.IOException;

public class GenericJson extends GenericData {

    /**
     * Null until setFactory is called, and both string methods check it before use.
     */
    private JsonFactory jsonFactory;

    public final JsonFactory getFactory() {
        return this.jsonFactory;
    }

    public final void setFactory(JsonFactory factory) {
        this.jsonFactory = factory;
    }

    public String toPrettyString() {
        return this.jsonFactory != null ? jsonFactory.toJsonString(this, true) : super.toString();
    }

    @Override
    public String toString() {
        try {
            return this.jsonFactory != null ? jsonFactory.toJsonString(this, false) : super.toString();
        } catch (Exception e) {
            // toJsonString rethrows IOException without declaring it
            if (e instanceof IOException) {
                // An IOException is handed to ViewAnimUtil.propagate, and any other exception is
                // rethrown as is.
                ViewAnimUtil.propagate((IOException) e);
                throw null;
            }
            throw e;
        }
    }

    @Override
    public GenericJson set(String fieldsName, Object value) {
        super.set(fieldsName, value);
        return this;
    }

    @Override
    public GenericJson clone() {
        return (GenericJson) super.clone();
    }
}
