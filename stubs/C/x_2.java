// Stand-in for AndroidX Core NotificationCompat.Builder (obfuscated C.x_2, AAR): builds a real android.app.Notification.
package C;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class x_2 {
    final Context context;
    final String channelId;
    /** contentTitle */
    public CharSequence e;
    /** contentText */
    public CharSequence f;
    /** contentIntent */
    public PendingIntent g;
    /** priority */
    public int j;
    /** style */
    z_2 style;
    /** notification: the fields set on it (icon, flags, defaults, vibrate) go into the built one */
    public final Notification v = new Notification();

    public x_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        v.when = System.currentTimeMillis();
    }

    /** limitCharSequenceLength */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** setStyle */
    public void i(z_2 newStyle) {
        if (style != newStyle) {
            style = newStyle;
        }
    }

    /** setFlag */
    public void e(int mask, boolean value) {
        if (value) {
            v.flags |= mask;
        } else {
            v.flags &= ~mask;
        }
    }

    /** setDefaults */
    public void d(int defaults) {
        v.defaults = defaults;
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            v.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
    }

    /** build */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = channelId == null ? new Notification.Builder(context) : new Notification.Builder(context, channelId);
        builder.setWhen(v.when)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(j)
                .setDefaults(v.defaults)
                .setVibrate(v.vibrate);
        if (v.icon != 0) {
            builder.setSmallIcon(v.icon);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.a != null ? style.a : f));
        }
        Notification notification = builder.build();
        notification.flags |= v.flags;
        return notification;
    }
}
