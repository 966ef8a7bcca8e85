// Stand-in for Glide's CenterCrop transformation (obfuscated).
package t1;

public class g_2 {
}
