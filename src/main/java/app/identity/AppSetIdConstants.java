/*
 * Defines one d_2 key named app_set_id and a one-element array holding that same key.
 */
package app.identity;

import s4.d_2;

public abstract class AppSetIdConstants {
    public static final d_2 appSetIdKey = new d_2("app_set_id", 1L);
    public static final d_2[] appSetIdKeys = new d_2[]{AppSetIdConstants.appSetIdKey};
}
