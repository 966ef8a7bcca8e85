package app.ads.network;

/** The ad network adapter registered with the ad SDK (the default network). */
public final class AdNetworkAdapter {
}
