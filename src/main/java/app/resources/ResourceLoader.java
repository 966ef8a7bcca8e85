/*
 * Declares turning a reference string into a ResourceRef, given a Context and a ResourceResolver.
 */
package app.resources;

import android.content.Context;

public interface ResourceLoader {
    ResourceRef loadResource(Context context, String resourceRef, ResourceResolver resolver);
}
