// Stand-in for AndroidX Core NotificationCompat.BigTextStyle (obfuscated C.z_2, AAR): the expanded text, the content text when unset.
package C;

public class z_2 {
    /** bigText */
    public CharSequence a;
}
