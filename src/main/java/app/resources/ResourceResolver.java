/*
 * Declares two lookups from a resource name to an int id, one taking an isSystem flag.
 */
package app.resources;

import android.content.Context;

public interface ResourceResolver {
    int resolveId(Context context, String resName);
    int resolveIdWithFallback(Context context, String resName, boolean isSystem);
}
