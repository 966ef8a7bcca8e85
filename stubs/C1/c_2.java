// Stand-in for Glide's Request (obfuscated name).
package C1;

public interface c_2 {
}
