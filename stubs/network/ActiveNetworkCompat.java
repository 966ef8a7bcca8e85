// Stand-in for AndroidX core ConnectivityManagerCompat.getActiveNetwork (AAR, renamed).
package network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ActiveNetworkCompat {
    public static Network getActiveNetwork(ConnectivityManager manager) {
        return manager.getActiveNetwork();
    }
}
