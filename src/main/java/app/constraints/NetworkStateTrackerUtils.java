/*
 * Builds a NetworkState snapshot from a ConnectivityManager. It combines the legacy NetworkInfo of
 * the active network with its NetworkCapabilities and the metered flag, and it creates a Logger
 * tag when the class loads.
 */
package app.constraints;

import app.work.tags.NetworkState;

import androidx.work.Logger;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import network.ActiveNetworkCompat;
import network.NetworkCapabilitiesCompat;

public abstract class NetworkStateTrackerUtils {
    public static final int flag = 0;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("NetworkStateTracker");
    }

    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean isValidated;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo networkInfo = activeNetworkInfo;
        // A missing active network yields false here rather than an exception.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        try {
            NetworkCapabilities capabilities = NetworkCapabilitiesCompat.getCapabilities(connectivityManager,
                    ActiveNetworkCompat.getActiveNetwork(connectivityManager));
            if (capabilities != null) {
                // The result of checking capability 16 becomes the second NetworkState value; a
                // null capabilities object gives false.
                isValidated = NetworkCapabilitiesCompat.hasCapability(capabilities, 16);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            Logger.get();
            isValidated = false;
        }
        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        // The fourth value is true only when an active NetworkInfo exists and reports not roaming;
        // with no active network it is false.
        return new NetworkState(isConnected, isValidated, isActiveNetworkMetered, (activeNetworkInfo == null || activeNetworkInfo.isRoaming()) ? false : true);
    }
}
