// Stand-in for Mobile Ads AdRequest.Builder's request settings (renamed): test devices and network extras.
package adsclient;

import android.os.Bundle;
import java.util.HashSet;

public final class TestDeviceSettings {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle extras = new Bundle();
}
