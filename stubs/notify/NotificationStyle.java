// Stand-in for AndroidX NotificationCompat.BigTextStyle: shows the content text in full.
package notify;

public class NotificationStyle {
}
