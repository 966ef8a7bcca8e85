// Stand-in for Glide GlideUrl (obfuscated name): type only.
package q1;

public class f_2 {
}
