// Stand-in for AndroidX NotificationCompat.Builder (an AAR; C.x_2 was its obfuscated name): builds a platform Notification from the fields the code sets.
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.widget.RemoteViews;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public RemoteViews contentView;
    public PendingIntent contentIntent;
    public NotificationStyle style;
    public int visibility;
    public int priority;
    public int lightColor;
    public int lightOn;
    public int lightOff;
    public Uri sound;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = limitLength(title);
        return this;
    }

    public NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public NotificationBuilder setDefaults(int defaults) {
        notification.defaults = defaults;
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        return this;
    }

    public NotificationBuilder setLights(int color, int on, int off) {
        this.lightColor = color;
        this.lightOn = on;
        this.lightOff = off;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = channelId != null ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when);
        builder.setSmallIcon(notification.icon);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(contentIntent);
        builder.setVisibility(visibility);
        builder.setPriority(priority);
        builder.setDefaults(notification.defaults);
        builder.setLights(lightColor, lightOn, lightOff);
        if (contentView != null) {
            builder.setCustomContentView(contentView);
        }
        if (style != null) {
            // Any style becomes big text of the content text here; AndroidX applies the style's
            // own settings.
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
        }
        if (sound != null) {
            builder.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        Notification result = builder.build();
        result.flags |= notification.flags;
        result.vibrate = notification.vibrate;
        return result;
    }
}
