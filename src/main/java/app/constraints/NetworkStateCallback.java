/*
 * Forwards ConnectivityManager network callbacks to a NetworkStateTracker. On a capability change
 * or a lost network, it rebuilds the whole state from the active network and passes it to the
 * tracker's setState. The callback's own network argument is not used for the new state, so the
 * state always describes the active network.
 */
package app.constraints;

import androidx.work.Logger;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateTracker tracker;

    public NetworkStateCallback(NetworkStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Logger logger = Logger.get();
        int i = NetworkStateTrackerUtils.flag;
        networkCapabilities.toString();
        tracker.setState(NetworkStateTrackerUtils.getActiveNetworkState(tracker.connectivityManager));
    }

    @Override
    public final void onLost(Network network) {
        Logger logger = Logger.get();
        int i = NetworkStateTrackerUtils.flag;
        tracker.setState(NetworkStateTrackerUtils.getActiveNetworkState(tracker.connectivityManager));
    }
}
