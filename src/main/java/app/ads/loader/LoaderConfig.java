/*
 * Holds the AdUnit list AdLoader tries in order; it must be non-null before start.
 */
package app.ads.loader;

import java.util.ArrayList;

public final class LoaderConfig {
    public ArrayList items;

    public LoaderConfig() {
    }
}
