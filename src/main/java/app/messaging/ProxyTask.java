/*
 * A Runnable that carries one of two deferred jobs, chosen by kind. Kind 0 records notification
 * delegation state, but only when the calling uid is this app's own. Any other kind finishes an
 * EditCategoryActivity after a category save. The payload, context and flag fields serve both jobs
 * with different types: a j_2 and any Context for kind 0, and a NamedAttachment and an
 * EditCategoryActivity otherwise.
 */
package app.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.widget.Toast;

import A.a_2;
import R4.j_2;
import app.attachments.NamedAttachment;
import com.dalmelin.notepad.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import events.CategoryChangedEvent;

public final class ProxyTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Context context;
    public final boolean flag;

    public ProxyTask(Context context, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        boolean flag = this.flag;
        Context context = this.context;
        // kind selects which of the two deferred tasks runs
        switch (kind) {
            case 0:
                // The payload must be a j_2; any other type throws ClassCastException before the
                // try block, so d(null) is then not called.
                j_2 model = (j_2) payload;
                try {
                    // Only acts when the calling uid is this app's own uid
                    if ((Binder.getCallingUid() == context.getApplicationInfo().uid)
                        == false) {
                        // With a foreign uid nothing is written, and the return value of this call
                        // is discarded.
                        context.getPackageName();
                    } else {
                        SharedPreferences.Editor edit = b1.b_2.n(context).edit();
                        // The flag is stored before the notification manager is used, so it stays
                        // set even if a later call throws.
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager systemService = context.getSystemService(NotificationManager.class);
                        // When flag is true, a_2.j runs. When flag is false, a_2.u runs only if
                        // the current notification delegate equals the compared package name;
                        // otherwise nothing changes.
                        if (flag) {
                            a_2.j(systemService);
                        } else if ("com.google.android.gms".equals(systemService.getNotificationDelegate())) {
                            a_2.u(systemService);
                        }
                    }
                    return;
                } finally {
                    // d(null) runs on every path through kind 0, including the return and any
                    // exception thrown in the try block.
                    model.d(null);
                }
            default:
                int defaultValue = EditCategoryActivity.DEFAULT_VALUE;
                // For any kind other than 0, the context must be an EditCategoryActivity, or this
                // cast throws.
                EditCategoryActivity activity = (EditCategoryActivity) context;
                Toast.makeText(activity.getApplicationContext(), R.string.category_is_saved, Toast.LENGTH_SHORT).show();
                // The event carries flag and is posted before the result is set and the activity
                // finishes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CategoryChangedEvent(flag));
                Intent intent = new Intent();
                intent.putExtra("extra_category", (NamedAttachment) payload);
                // -1 is the value of Activity.RESULT_OK; the saved category goes back to the
                // caller under "extra_category".
                activity.setResult(-1, intent);
                activity.finish();
                return;
        }
    }
}
