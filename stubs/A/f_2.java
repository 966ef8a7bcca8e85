// Stand-in for Glide's ViewTarget size pre-draw listener (obfuscated name).
package A;

public class f_2 {
}
