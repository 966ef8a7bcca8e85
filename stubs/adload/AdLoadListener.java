// Stand-in for the ads SDK's native-ad load listener (obfuscated name).
package adload;

import app.ads2.AdHolder;

public interface AdLoadListener {
    void onAdFailed(int errorCode);

    void onAdLoaded(AdHolder holder);
}
