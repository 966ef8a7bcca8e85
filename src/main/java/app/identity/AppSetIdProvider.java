/*
 * Declares a single no-argument accessor whose implementations return an i_2 value.
 */
package app.identity;

import R4.i_2;

public interface AppSetIdProvider {
    public i_2 getAppSetIdInfo();
}
