// Stand-in for AndroidX LocalBroadcastManager (obfuscated l0.b_2, AAR): in-process broadcasts, delivered on the main thread.
package l0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class b_2 {
    private static b_2 instance;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** receiver -> its records */
    public final HashMap<BroadcastReceiver, ArrayList<a_2>> b = new HashMap<>();
    /** action -> the records listening for it */
    public final HashMap<String, ArrayList<a_2>> c = new HashMap<>();

    b_2(Context context) {
        this.context = context;
    }

    /** getInstance */
    public static b_2 a(Context context) {
        synchronized (b_2.class) {
            if (instance == null) {
                instance = new b_2(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** unregisterReceiver */
    public void c(BroadcastReceiver receiver) {
        synchronized (b) {
            ArrayList<a_2> records = b.remove(receiver);
            if (records == null) {
                return;
            }
            for (a_2 record : records) {
                record.d = true;
                for (int i = 0; i < record.a.countActions(); i++) {
                    String action = record.a.getAction(i);
                    ArrayList<a_2> entries = c.get(action);
                    if (entries != null) {
                        entries.removeIf(entry -> entry.b == receiver);
                        if (entries.isEmpty()) {
                            c.remove(action);
                        }
                    }
                }
            }
        }
    }

    /** Delivers the intent, later on the main thread, to each receiver whose filter matches; false when none does. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<a_2> matched = new ArrayList<>();
        synchronized (b) {
            ArrayList<a_2> entries = c.get(intent.getAction());
            if (entries == null) {
                return false;
            }
            for (a_2 record : entries) {
                if (record.a.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()), intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(record);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (a_2 record : matched) {
                if (!record.d) {
                    record.b.onReceive(context, intent);
                }
            }
        });
        return true;
    }
}
