package app.ads.setup;

import java.util.ArrayList;

/** The ad SDK set-up: the network adapters and extra options. */
public final class AdSdkConfig {
    public final ArrayList adapters;
    public final ArrayList extras;

    /**
     * Keeps the given lists themselves, not copies; later changes to them show here.
     */
    public AdSdkConfig(ArrayList adapters, ArrayList extras) {
        this.adapters = adapters;
        this.extras = extras;
    }
}
