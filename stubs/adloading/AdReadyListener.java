// Stand-in for a native-ad ready callback of the app's ad library (renamed).
package adloading;

import app.ads2.AdHolder;

public interface AdReadyListener {
    void onAdReady(AdHolder holder);
}
