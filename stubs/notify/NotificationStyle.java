// Stand-in for AndroidX NotificationCompat.BigTextStyle (C.z_2 was its obfuscated name): shows the content text in full.
package notify;

public class NotificationStyle {
}
