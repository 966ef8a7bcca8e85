// Stand-in for AndroidX LocalBroadcastManager.ReceiverRecord (obfuscated l0.a_2, AAR): one receiver with its filter.
package l0;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class a_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d;

    public a_2(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
