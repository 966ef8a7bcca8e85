// Stand-in for Glide's SizeReadyCallback (obfuscated name).
package C1;

public interface f_2 {
}
